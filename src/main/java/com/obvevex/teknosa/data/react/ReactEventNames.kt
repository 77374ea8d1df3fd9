/*
 * Defines the string names of native events sent to React and builds two lists of ReactEvent
 * objects from them. The longer list holds 15 events and the shorter one holds 3, and only the
 * loader events appear in both. Each call returns a fresh ArrayList, so a caller can change its
 * list without affecting later calls.
 */
package com.obvevex.teknosa.data.react

class ReactEventNames {
    /**
     * The string values, not the constant names, become ReactEvent.eventName and so the bubbled
     * registration name.
     */
    companion object {
        const val ON_GET_MASTER_PASS = "onGetMasterPass"
        const val ON_GET_ALL_INSTALLMENTS = "onGetAllInstallments"
        const val ON_GET_BIN_INFO_REQUEST = "onGetBinInfoRequest"
        const val ON_GET_MASTER_PASS_COMMIT_PURCHASE_REQUEST = "onGetMasterpassCommitPurchaseRequest"
        const val ON_GET_MASTER_PASS_PAYMENT_PROCESS_REQUEST = "onGetMasterpassPaymentProcess"
        const val ON_GET_CREDIT_CARD_POINT = "onGetCreditCartPoint"
        const val ON_COMPLETE_PAYMENT = "onCompletePayment"
        const val ON_SHOW_MASTER_PASS_AGREEMENT = "onShowMasterpassAgreement"
        const val ON_SHOW_LOADER = "onShowLoader"
        const val ON_HIDE_LOADER = "onHideLoader"
        const val ON_PAYMENT_WITHOUT_MASTER_PASS = "onPaymentWithoutMasterPass"
        const val ON_CANCEL_INSTALLMENTS = "onCancelInstallments"
        const val ON_EXECUTE_INSTALLMENT = "onExecuteInstallment"
        const val ON_CLICK_WHAT_IS_MASTER_PASS = "onClickWhatIsMasterPass"
        const val ON_PAYMENT_STATU_CHANGED = "onPaymentStatuChanged"
        const val ON_CHECK_MASTER_PASS_ACCOUNT_REQUEST = "onCheckMasterPassAccountRequest"

        /**
         * Adds 15 events in a fixed order, and every constant except
         * ON_CHECK_MASTER_PASS_ACCOUNT_REQUEST is included. A new event name has to be added here
         * explicitly, or it is not part of this list.
         */
        fun getEventAndHandlerList(): ArrayList<ReactEvent> {
            val list = ArrayList<ReactEvent>()
            list.add(ReactEvent(ON_SHOW_LOADER))
            list.add(ReactEvent(ON_HIDE_LOADER))
            list.add(ReactEvent(ON_GET_MASTER_PASS))
            list.add(ReactEvent(ON_GET_ALL_INSTALLMENTS))
            list.add(ReactEvent(ON_CANCEL_INSTALLMENTS))
            list.add(ReactEvent(ON_GET_BIN_INFO_REQUEST))
            list.add(ReactEvent(ON_EXECUTE_INSTALLMENT))
            list.add(ReactEvent(ON_GET_MASTER_PASS_COMMIT_PURCHASE_REQUEST))
            list.add(ReactEvent(ON_GET_MASTER_PASS_PAYMENT_PROCESS_REQUEST))
            list.add(ReactEvent(ON_GET_CREDIT_CARD_POINT))
            list.add(ReactEvent(ON_COMPLETE_PAYMENT))
            list.add(ReactEvent(ON_PAYMENT_STATU_CHANGED))
            list.add(ReactEvent(ON_SHOW_MASTER_PASS_AGREEMENT))
            list.add(ReactEvent(ON_CLICK_WHAT_IS_MASTER_PASS))
            list.add(ReactEvent(ON_PAYMENT_WITHOUT_MASTER_PASS))
            return list
        }

        /**
         * Returns the two loader events plus the account-check request. That request appears only
         * in this list.
         */
        fun getUserCardsEventHandlerList(): ArrayList<ReactEvent> {
            val list = ArrayList<ReactEvent>()
            list.add(ReactEvent(ON_SHOW_LOADER))
            list.add(ReactEvent(ON_HIDE_LOADER))
            list.add(ReactEvent(ON_CHECK_MASTER_PASS_ACCOUNT_REQUEST))
            return list
        }
    }
}
