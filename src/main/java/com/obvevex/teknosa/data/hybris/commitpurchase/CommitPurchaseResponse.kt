/*
 * Holds the result of committing a purchase as a tree of mutable, nullable objects: a header, a
 * body and a uid, on top of whatever BaseResponse carries. The body nests billing, delivery,
 * buyer, custom-field, order and other details, each in its own nested class. Every property
 * defaults to null, so each class can be built with no arguments and filled in afterwards, and
 * readers must null-check every level.
 */
package com.obvevex.teknosa.data.hybris.commitpurchase

import com.obvevex.teknosa.data.hybris.BaseResponse

/**
 * The nested types are plain classes, not data classes, so two instances compare by identity and
 * print without their fields.
 */
class CommitPurchaseResponse(
    var transactionBody: TransactionBody? = null,
    var transactionHeader: TransactionHeader? = null,
    var uid: String? = null
): BaseResponse() {
    /**
     * amount is an Int while each order's seller payment amount is a String, so combining them
     * needs a conversion that can fail on non-numeric text.
     */
    class TransactionBody(
        var amount: Int? = null,
        var billDetails: BillDetails? = null,
        var deliveryDetails: DeliveryDetails? = null,
        var buyerDetails: BuyerDetails? = null,
        var customFields: CustomFields? = null,
        var macroMerchantId: String? = null,
        var msisdn: String? = null,
        var orderDetails: MPOrderDetails? = null,
        var orderNo: String? = null,
        var otherDetails: OtherDetails? = null,
        var paymentType: String? = null,
        var acquirerIca: String? = null
    )
    /**
     * Every header field, including the date-time and the SMS flag, is kept as a raw string, and
     * nothing here parses or checks it.
     */
    class TransactionHeader(
        var clientId: String? = null,
        var requestDatetime: String? = null,
        var requestReferenceNo: String? = null,
        var sendSms: String? = null,
        var sendSmsLanguage: String? = null
    )
    class BillDetails(
        var billAddress: String? = null,
        var billAddress2: String? = null,
        var billCity: String? = null,
        var billCountryCode: String? = null,
        var billFirstName: String? = null,
        var billLastName: String? = null,
        var billPhone: String? = null,
        var billState: String? = null,
        var billZipCode: String? = null
    )
    class DeliveryDetails(
        var deliveryAddress: String? = null,
        var deliveryAddress2: String? = null,
        var deliveryCity: String? = null,
        var deliveryCountryCode: String? = null,
        var deliveryFirstName: String? = null,
        var deliveryLastName: String? = null,
        var deliveryPhone: String? = null,
        var deliveryState: String? = null,
        var deliveryZipCode: String? = null
    )
    class BuyerDetails(
        var buyerId: String? = null,
        var lastLoginDate: String? = null,
        var registrationDate: String? = null
    )
    /**
     * Only two custom field slots are held, and each one pairs a name with a value as strings.
     */
    class CustomFields(
        var customField_14: CustomField? = null,
        var customField_15: CustomField? = null
    )
    class CustomField(
        var name: String? = null,
        var value: String? = null
    )
    /**
     * orders stays null, not empty, until it is set.
     */
    class MPOrderDetails(
        var orders: List<MPOrderItem>? = null
    )
    /**
     * orderPrice is an Int but orderQty is text, and orderPriceType maps string keys to string
     * values.
     */
    class MPOrderItem(
        var orderPrice: Int? = null,
        var orderProductCode: String? = null,
        var orderProductName: String? = null,
        var orderSellerPaymentAmount: String? = null,
        var orderSellerId: String? = null,
        var orderQty: String? = null,
        var orderPriceType: Map<String, String>? = null
    )
    class OtherDetails(
        var clientIp: String? = null
    )
}
