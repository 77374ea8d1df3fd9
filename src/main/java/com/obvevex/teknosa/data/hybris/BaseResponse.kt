/*
 * Open base class whose subclasses inherit a mutable ignoreResponse flag, false by default.
 */
package com.obvevex.teknosa.data.hybris

open class BaseResponse(var ignoreResponse: Boolean = false)
