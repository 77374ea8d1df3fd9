// Stand-in for the Euro Message push SDK (not served by any registry): the kinds of push message.
package euromsg.com.euromobileandroid.enums

enum class PushType { Text, Image, Video }
