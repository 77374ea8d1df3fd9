/*
 * Holds seven nullable, mutable string settings, each null by default, and checks whether all of
 * them have been set.
 */
package com.obvevex.teknosa.data.hybris

class MasterPassInfoParameters(var language:String? = null,
                               var clientID:String? = null,
                               var macroMerchantID:String? = null,
                               var systemKey: String? = null,
                               var systemID: String? = null,
                               var url: String? = null,
                               var resultUrl3D: String? = null
){
    /**
     * True only if no field is null; empty or blank strings still pass.
     */
    fun checkNecessaryParameters():Boolean{
        return language != null && clientID != null && macroMerchantID != null && systemKey != null && systemID != null && url != null && resultUrl3D != null
    }
}
