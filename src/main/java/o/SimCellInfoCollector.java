/*
 * Plugin that reports SIM identifiers and visible cell towers, with each read gated on a runtime
 * permission check. readIccIds returns a plain string. collectCellInfo fills a result object
 * obtained from the host with a success flag plus either values or an errorCode. Both methods use
 * getContext, which falls back to the host's application context. collectCellInfo also needs the
 * host field, which init sets, so init must run first.
 */
package o;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.CellIdentityGsm;
import android.telephony.CellIdentityLte;
import android.telephony.CellInfo;
import android.telephony.CellInfoGsm;
import android.telephony.CellInfoLte;
import android.telephony.CellSignalStrengthGsm;
import android.telephony.CellSignalStrengthLte;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import model.ResultObject;

public final class SimCellInfoCollector extends PluginBase {
    
    /**
     * Returns the joined ICCIDs, the serial number, the text "PERMISSION_DENIED", or null when no
     * context, no subscription or an exception leaves nothing read.
     */
    public final String readIccIds() {
        String iccId = null;
        try {
            if (getContext() != null) {
                if (ContextCompat.checkSelfPermission(getContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                    // API 22+: join the ICCIDs of all active subscriptions
                    if (Build.VERSION.SDK_INT >= 22) {
                        SubscriptionManager sm = SubscriptionManager.from(getContext());
                        List<SubscriptionInfo> subscriptions = sm.getActiveSubscriptionInfoList();
                        // A null or empty subscription list leaves the result null.
                        if (subscriptions != null && subscriptions.size() > 0) {
                            boolean firstIteration = true;
                            for (SubscriptionInfo si : subscriptions) {
                                if (firstIteration) {
                                    firstIteration = false;
                                    iccId = si.getIccId();
                                } else {
                                    // Values are joined with commas in list order. Example:
                                    // subscriptions with ids A and B give "A,B".
                                    iccId = iccId + "," + si.getIccId();
                                }
                            }
                        }
                    } else {
                        // Older devices: read the SIM serial number
                        TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                        // Used only below API 22, where subscription info is unavailable.
                        iccId = tm.getSimSerialNumber();
                    }
                } else {
                    iccId = "PERMISSION_DENIED";
                }
            }
        } catch (Exception ex) {
            // keep whatever was read before the failure
        }
        Logger.v("PayHub", "TEST FRAUD DETECTION ICCID " + iccId);
        return iccId;
    }

    /**
     * The success flag is true only after the cell list was read on API 17 or later. Each failure
     * path instead stores success false with one of three error codes.
     */
    public final ResultObject collectCellInfo() {
        final ResultObject result = host.get(ResultObject.class);
        final JSONArray cellInfoList = new JSONArray();
        // Either coarse or fine location permission is enough.
        if (ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(getContext(), "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED) {
            try {
                final TelephonyManager tm = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                // Cell info lists need API 17 or later. Older devices get a not-supported error
                // instead of values.
                if (Build.VERSION.SDK_INT >= 17) {
                    final List<CellInfo> cellInfoSet = tm.getAllCellInfo();
                    JSONObject object;
                    // A null list still counts as success and produces an empty values array.
                    if (cellInfoSet != null) {
                        for (int i = 0; i < cellInfoSet.size(); i++) {
                            object  = new JSONObject();
                            final CellInfo ci = cellInfoSet.get(i);
                            // Only GSM and LTE cells are added; other cell types are skipped
                            // without an entry.
                            if (ci instanceof CellInfoGsm) {
                                final CellSignalStrengthGsm gsm = ((CellInfoGsm) ci).getCellSignalStrength();
                                final CellIdentityGsm gsmCellIdentity = ((CellInfoGsm) ci).getCellIdentity();
                                object.put("cellId", gsmCellIdentity.getCid());
                                object.put("lac", gsmCellIdentity.getLac());
                                object.put("dbm", gsm.getDbm());
                                object.put("mnc", gsmCellIdentity.getMnc());
                                object.put("mcc", gsmCellIdentity.getMcc());
                                cellInfoList.put(object);
                            }
                            else if (ci instanceof CellInfoLte) {
                                // LTE entries carry a tac field where GSM entries carry lac, so
                                // consumers must check which key is present.
                                final CellSignalStrengthLte cellSignalLte = ((CellInfoLte) ci).getCellSignalStrength();
                                final CellIdentityLte cellIdentityLte = ((CellInfoLte) ci).getCellIdentity();
                                object.put("cellId", cellIdentityLte.getCi());
                                object.put("tac", cellIdentityLte.getTac());
                                object.put("dbm", cellSignalLte.getDbm());
                                object.put("mnc", cellIdentityLte.getMnc());
                                object.put("mcc", cellIdentityLte.getMcc());
                                cellInfoList.put(object);
                            }
                        }
                    }
                    // Success and values are set only after the whole loop completes, so an
                    // exception mid-loop stores no partial list.
                    result.put("success", true);
                    result.put("values", cellInfoList);
                } else {
                    result.put("success", false);
                    result.put("errorCode", "GET_CELLINFO_NOT_SUPPORTED");
                }
            } catch (Exception e) {
                // Any exception while reading or building entries is reported as the generic
                // UNKNOWN code.
                result.put("success", false);
                result.put("errorCode", "UNKNOWN");
            }
        } else {
            result.put("success", false);
            result.put("errorCode", "PERMISSION_DENIED");
        }
        return result;
    }
}
