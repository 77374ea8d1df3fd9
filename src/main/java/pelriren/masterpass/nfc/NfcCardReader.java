/*
 * Reads payment card data from an NFC tag and reports it through a callback. onTagDiscovered
 * accepts only IsoDep tags and connects to them. It then creates a CardReaderSession that sends
 * its commands back through this object's transceive, which forwards them to the IsoDep kept in
 * the isoDep field. The reader selects the payment directory, reads one record when the reply
 * names an SFI, hands each extracted record to the session until one matches, and passes
 * session.cardData to callback.onCardRead. Errors close the tag and call callback.onError, and the
 * static helpers switch foreground dispatch on and reader mode off for an activity.
 */
package pelriren.masterpass.nfc;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.IsoDep;

import apdu.ApduInstruction;
import apdu.StatusWord;

import fieldcodec.TagId;

import reader.CardReaderSession;
import reader.Transceiver;

import util.ApduCommand;
import util.ApduResponseUtil;
import util.ByteCodec;
import util.TlvUtil;

import java.io.IOException;
import java.util.Iterator;

/**
 * Reads payment card data over NFC.
 */

public final class NfcCardReader implements NfcAdapter.ReaderCallback, Transceiver {

    public static int requestCode = 387;

    /**
     * Foreground dispatch is limited to TECH_DISCOVERED intents for tags that list IsoDep, the
     * same technology onTagDiscovered accepts.
     */
    private static final IntentFilter[] techFilters = new IntentFilter[]{new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED)};
    private static final String[][] techLists = new String[][]{new String[]{IsoDep.class.getName()}};

    /**
     * Set by onTagDiscovered and read by transceive, so transceive only works after a tag has been
     * connected; each new tag replaces the previous one.
     */
    private IsoDep isoDep;
    /**
     * The outcomes of onTagDiscovered are reported through this field, so it must be set before a
     * tag is discovered.
     */
    public NfcCardReadCallback callback;

    public static void enableForegroundDispatch(Activity activity) {
        if (activity != null) {
            try {
                // The pending intent reopens this activity's own class with SINGLE_TOP, so a
                // running instance receives the tag intent instead of a new instance being
                // started; any exception here is printed and swallowed, and dispatch is left off.
                PendingIntent pendingIntent = PendingIntent.getActivity(activity, 0, new Intent(activity, activity.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
                NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
                // Nothing is enabled on a device without an NFC adapter or once the activity has
                // been destroyed.
                if (nfcAdapter != null && !activity.isDestroyed()) {
                    nfcAdapter.enableForegroundDispatch(activity, pendingIntent, techFilters, techLists);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static void disableReaderMode(Activity activity) {
        if (activity != null) {
            NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(activity);
            if (nfcAdapter != null && !activity.isDestroyed()) {
                nfcAdapter.disableReaderMode(activity);
            }
        }
    }

    @Override
    public final void onTagDiscovered(Tag tag) {
        try {
            // isIsoDep becomes true once the tag lists IsoDep. Only IsoDep tags can carry the APDU
            // exchange below.
            boolean isIsoDep = false;

            for (String s : tag.getTechList()) {
                if (s.equalsIgnoreCase(IsoDep.class.getName())) {
                    isIsoDep = true;
                    break;
                }
            }

            if (!isIsoDep) {
                callback.onUnsupportedTag();
                return;
            }

            isoDep = IsoDep.get(tag);

            if (isoDep != null) {
                isoDep.connect();
                // The timeout is in milliseconds, so each exchange may wait up to 15 seconds
                // before transceive fails with an IOException.
                isoDep.setTimeout(15000);

                boolean matched = false;

                CardReaderSession session = new CardReaderSession(this);

                // session.usePpse decides which directory is selected, and only a 9000 status lets
                // reading continue.
                byte[] recordData = session.transceiver.transceive(new ApduCommand(ApduInstruction.SELECT, session.usePpse ? CardReaderSession.PPSE_AID : CardReaderSession.PSE_AID).toBytes());

                if (ApduResponseUtil.hasStatus(recordData, StatusWord.SW_9000)) {

                    // When the SELECT reply names no SFI, recordData is still that reply, and the
                    // 9000 check below extracts records from it directly.
                    byte[] sfi = TlvUtil.findTag(recordData, TagId.SFI);

                    if (sfi != null) {

                        int sfiNumber = ByteCodec.toInt(sfi);

                        // (sfiNumber << 3) | 4 puts the SFI in the upper five bits with 100 in the
                        // low bits, which under ISO 7816-4 marks the other parameter as a record
                        // number; for SFI 1 this gives 0x0C.
                        recordData = session.transceiver.transceive(new ApduCommand(ApduInstruction.READ_RECORD, sfiNumber, (sfiNumber << 3) | 4, 0x00).toBytes());

                        // 6Cxx: repeat the read with the length the card reported
                        if (ApduResponseUtil.hasStatus(recordData, StatusWord.SW_6C)) {
                            // A reply ending in 6C 1F, for example, is read again with 0x1F as the
                            // expected length, because the last byte of the reply carries that
                            // length.
                            recordData = session.transceiver.transceive(new ApduCommand(ApduInstruction.READ_RECORD, sfiNumber, (sfiNumber << 3) | 4, recordData[recordData.length - 1]).toBytes());
                        }
                    }

                    if (ApduResponseUtil.hasStatus(recordData, StatusWord.SW_9000)) {

                        // Records are checked in order, and the first one handleRecord accepts
                        // ends the loop, so later records are never examined.
                        Iterator<byte[]> records = CardReaderSession.extractRecords(recordData).iterator();

                        while (records.hasNext()) {

                            byte[] record = records.next();

                            byte[] label = TlvUtil.findTag(record, TagId.APPLICATION_LABEL);

                            // The label bytes are decoded with the platform default charset, and a
                            // record without a label passes null.
                            boolean match = session.handleRecord(record, label != null ? new String(label) : null);

                            if (match) {
                                matched = true;
                                break;
                            }
                        }

                        if (!matched) {
                            // noMatch is set only when records were read and none matched; a
                            // failed SELECT or READ RECORD leaves it unset.
                            session.cardData.noMatch = true;
                        }
                    }
                }

                // release is called only when no record matched; when a record matched, the
                // session is not released here.
                if (!matched) {
                    session.release();
                }

                // cardData reaches the callback whatever the status words were; only an exception
                // leads to onError instead.
                callback.onCardRead(session.cardData);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing reads the tag after an error, so it is closed here.
            try {
                if (isoDep != null) isoDep.close();
            } catch (IOException ignored) {
            }
            callback.onError();
        }
    }

    @Override
    public final byte[] transceive(byte[] apduCommand) throws IOException {
        // CardReaderSession calls this for each APDU; it uses the isoDep connected in
        // onTagDiscovered and passes an IOException from the tag up unchanged.
        return isoDep.transceive(apduCommand);
    }
}
