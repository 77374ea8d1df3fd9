/*
 * Contract the credit card screen implements so payment logic can drive it. It adds to the base
 * loading and alert actions: access to the two MasterPass card inputs, switches between manual
 * card entry and MasterPass, and request methods for bin info, installments, card points and the
 * MasterPass purchase steps.
 */
package com.obvevex.teknosa.ui.payment.creditcard

import pelriren.masterpass.attributes.MasterPassEditText
import pelriren.masterpass.data.Card
import com.obvevex.teknosa.ui.base.BaseNavigator

interface CreditCardPaymentNavigator : BaseNavigator {
    val masterPassEditTextCardNumber:MasterPassEditText
    val masterPassEditTextCardCVV:MasterPassEditText
    fun toggleShowableCreditCardFields(isShow: Boolean)
    fun togglePaymentStatusChanged(isMasterPass: Boolean)
    /**
     * binNumber is nullable, so implementers must cope with a request that has no bin.
     */
    fun getBinInfoRequest(binNumber:String?, isShowLoading: Boolean, isSavedCard: Boolean)
    fun findAllInstallmentsRequest(hybrisCartId: String?, binNumber: String?, isShowLoading: Boolean, isMasterPass: Boolean)
    fun executeInstallmentRequest(hybrisCartId: String?, binNumber: String?, installmentCount: Int, isFinal: Boolean)
    fun getCreditCardCardPointsRequest(creditCard: Card)
    fun masterPassCommitPurchaseRequest(hybrisCartId: String?, binNumber: String?, installmentCount: Int)
    fun masterPassPaymentProcessRequest(hybrisCartId: String?, paymentToken: String?)
    fun checkMasterPassAccountRequest()
    fun showMasterPassPaymentLoader()
    fun hideMasterPassPaymentLoader()
    fun onInstallmentChanged(oldPosition: Int, newPosition: Int)
    fun onPaymentWithoutMasterPass(creditCard: Card, installmentCount: Int)
    fun onSavedCardChanged(oldPosition: Int, newPosition: Int)

}
