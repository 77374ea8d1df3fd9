/*
 * Groups the MasterPass enum types as nested enums inside an outer enum that only acts as a
 * namespace, so they are referenced as TSAMasterPassEnums.RedirectionTypes and so on.
 */
package com.obvevex.teknosa.data.masterpass

enum class TSAMasterPassEnums {
    /**
     * The lone semicolon closes an empty constant list, so the outer enum has no values of its
     * own.
     */
    ;

    enum class RedirectionTypes {
        CHECK,
        GET_CARDS,
        DELETE_CARD,
        LINK,
        RE_SEND_OTP,
        VALIDATE_TRANSACTION,
        VALIDATE_TRANSACTION_3D,
        PURCHASE,
        DIRECT_PURCHASE,
        COMPLETE_REGISTER,
    }

    enum class CheckMasterPassResults {
        NOTHING,
        NOT_LINKING,
        GET_CARDS,
    }

    enum class ValidationTypes {
        LINK_MERCHANT,
        MPIN,
        PURCHASE,
        DIRECT_PURCHASE,
        COMPLETE_REGISTER,
        DIGITAL_LOAN,
    }

    /**
     * Each constant carries its string code in code, so matching a response code to a constant
     * means comparing strings on that property.
     */
    enum class ErrorCodes(val code: String) {
        INVALID_TOKEN("1419"),
        RETRY_3D("4058"),
        NEED_LINK("5460"),
        EXISTING_CARD("5196"),
        USER_NOT_FOUND("1051"),
    }

    /**
     * Same shape as ErrorCodes: each constant holds its string code in code.
     */
    enum class VerifyUserCodes(val code: String) {
        NEED_OTP_BANK("5001"),
        NEED_OTP_DEVICE("5007"),
        NEED_OTP_PHONE_NUMBER("5008"),
        NEED_3D_SECURE("5010")
    }

    enum class CardOrganizationTypes {
        NONE,
        AMEX,
        CUP,
        MASTER,
        TROY,
        VISA
    }
}
