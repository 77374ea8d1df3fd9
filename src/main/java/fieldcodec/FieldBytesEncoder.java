/*
 * Builds a fixed-size byte block for one terminal data field chosen by its tag, filling it with a
 * constant, the current date, random bytes or a bit-set qualifier value. generateFieldBytes sizes
 * the block from the spec, computes a tag-specific value, then copies that value into the front of
 * the zero-filled block. The one piece of shared state is the static random source, used only for
 * the unpredictable number.
 */
package fieldcodec;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import org.apache.commons.lang3.StringUtils;

import codec.ByteCodec;
import codes.CountryCode;
import codes.CurrencyCode;
import codes.TransactionType;

public final class FieldBytesEncoder {

    /**
     * One shared generator is reused across calls, so each unpredictable-number block draws fresh
     * bytes from the same source.
     */
    private static final SecureRandom random = new SecureRandom();

    /**
     * Verilen FieldSpec için `length` byte'lik blok üretir.
     * Değer bloğun başına yazılır, kalanı sıfır kalır; bilinmeyen tag'lerde blok tamamen sıfırdır.
     */
    public static byte[] generateFieldBytes(FieldSpec fieldSpec) {
        byte[] result = new byte[fieldSpec.length];
        byte[] value;

        // Tag'e göre field değeri üret
        if(fieldSpec.tag == TagId.TERMINAL_COUNTRY_CODE){
            // The decimal code is left-padded to two digits per byte and then hex-decoded, so each
            // decimal digit becomes one nibble; for example, 123 with length 2 gives "0123" and
            // bytes 0x01 0x23.
            int numericForTable = CountryCode.FR.numeric;
            value = ByteCodec
                    .hexToBytes(StringUtils.leftPad(String.valueOf(numericForTable), fieldSpec.length * 2, "0"));
        } else if(fieldSpec.tag == TagId.TRANSACTION_DATE){
            // The six date digits are hex-decoded the same way, giving 3 bytes (YY MM DD) from the
            // device clock in the default time zone.
            String trDateFormat = new SimpleDateFormat("yyMMdd", Locale.US).format(new Date());
            value = ByteCodec.hexToBytes(trDateFormat);
        } else if(fieldSpec.tag == TagId.TRANSACTION_CURRENCY_CODE){
            int numericForTable = CurrencyCode.DEFAULT.numeric;
            value = ByteCodec
                    .hexToBytes(StringUtils.leftPad(String.valueOf(numericForTable), fieldSpec.length * 2, "0"));
        } else if(fieldSpec.tag == TagId.TRANSACTION_TYPE){
            value = new byte[]{(byte) TransactionType.PURCHASE.value};
        } else if(fieldSpec.tag == TagId.TERMINAL_VERIFICATION_RESULTS){
            value = ByteCodec.hexToBytes("00");
        } else if(fieldSpec.tag == TagId.TERMINAL_TYPE){
            value = new byte[]{34};
        } else if(fieldSpec.tag == TagId.TERMINAL_CAPABILITIES){
            value = new byte[]{(byte) 0xE0, (byte) 0xA0, (byte) 0x00};
        } else if(fieldSpec.tag == TagId.ADDITIONAL_TERMINAL_CAPABILITIES){
            value = new byte[]{(byte) 0x8E, 0, (byte) 0xB0, 0x50, 0x05};
        } else if(fieldSpec.tag == TagId.TERMINAL_IDENTIFIER){
            value = ByteCodec.hexToBytes("7345123215904501");
        } else if(fieldSpec.tag == TagId.UNPREDICTABLE_NUMBER){
            // Device Random - her calistirmada farkli olmali
            random.nextBytes(result);
            value = null;
        } else if(fieldSpec.tag == TagId.TERMINAL_TRANSACTION_QUALIFIERS){
            ByteBlock byteBlock = new ByteBlock();
            byte[] qualifiers = byteBlock.data;
            // Bit positions follow ByteCodec.setBit's numbering, and only the first byte is
            // changed.
            qualifiers[0] = ByteCodec.setBit(qualifiers[0], 5);
            qualifiers[0] = ByteCodec.setBit(qualifiers[0], 3);
            // Copies the bytes so the returned block does not share the ByteBlock's array.
            value = Arrays.copyOf(qualifiers, qualifiers.length);
        } else {
            value = null;
        }
        // Value varsa, blogun baslangicina koy; yoksa sifir bloklari kalsin
        if(value != null){
            // If a value is longer than the block (for example a code with more digits than
            // length*2), only its leading bytes are kept; if it is shorter, the trailing bytes
            // stay zero.
            System.arraycopy(value, 0, result, 0, Math.min(value.length, result.length));
        }
        return result;
    }
}
