/*
 * Holds the string keys used as React prop names as compile-time constants in a companion object,
 * so they can be referenced without an instance.
 */
package com.obvevex.teknosa.data.react

class ReactPropNames {
    companion object {
        const val AVAILABLE_PAYMENT_OPTIONS_RESPONSE = "availablePaymentOptionsResponse"
        const val GET_BIN_INFO_RESPONSE = "getBinInfoResponse"
        const val ALL_INSTALLMENT_RESPONSE = "allInstallmentResponse"
        const val EXECUTE_INSTALLMENT_RESPONSE = "executeInstallmentResponse"
        const val MASTER_PASS_PAYMENT_PROCESS_RESPONSE = "masterPassPaymentProcessResponse"
        const val MASTER_PASS_COMMIT_PURCHASE_RESPONSE = "masterPassCommitPurchaseResponse"
        /**
         * The literal value reads creditCartPointResponse and differs in spelling from the
         * constant name, so any code matching this prop must use the value exactly as written.
         */
        const val CREDIT_CARD_POINT_RESPONSE = "creditCartPointResponse"
        const val ACTIVE_TAB = "activeTab"
        const val DO_PAYMENT_CLICK = "doPaymentClick"
        const val DO_SAVE_CARD = "doSaveCard"
        const val CHECK_MASTER_PASS_ACCOUNT_RESPONSE = "checkMasterPassAccountResponse"
    }
}
