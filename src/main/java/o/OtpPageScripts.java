package o;

import com.alralin.graphql.api.GetNetBankingConfigQuery;
import com.alralin.graphql.api.GetOTPReadConfigQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Builds javascript: URLs that drive OTP pages in a web view, and matches page URLs and SMS text
 * against configured regexes.
 */
public final class OtpPageScripts {
    public static final OtpPageScripts INSTANCE = new OtpPageScripts();

    private OtpPageScripts() {
    }

    /**
     * Element arguments are inserted verbatim as script, so each must be a JavaScript expression
     * that yields the element.
     */
    public static final String focusInput(String otpInput) {
        ParameterChecks.checkNotNull((Object) otpInput, "otpInput");
        return "javascript:(function() {  var inputText = " + otpInput + ";  inputText.focus(); })();";
    }

    public static final String clickResendLink(String resendLink) {
        ParameterChecks.checkNotNull((Object) resendLink, "resendLink");
        return "javascript:(function() {  var resendLink = " + resendLink + ";  resendLink.click(); })();";
    }

    /**
     * Only otpValue is null-checked; a null inputText or submitButton is concatenated as the text
     * null.
     */
    public static final String fillOtpAndSubmit(String inputText, String submitButton, String otpValue) {
        ParameterChecks.checkNotNull((Object) otpValue, "otpValue");
        // Escape the value so it stays inside the single-quoted JS string literal.
        String escapedOtp = otpValue.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
        // The OTP goes in as the function argument rather than into the body, e.g. O'1 is passed
        // as 'O\'1'.
        return "javascript:(function(inputvalue) {  var inputText = " + inputText + "; inputText.value = inputvalue;  var submitButton = " + submitButton + "; submitButton.click(); })('" + escapedOtp + "');";
    }

    /**
     * Reports element presence through window.JSInterface.elementsExist. Without a resend link the
     * third flag is always true and resendLink is not read.
     */
    public static final String checkElementsExist(boolean hasResendLink, String otpInput, String submitButton, String resendLink) {
        ParameterChecks.checkNotNull((Object) otpInput, "otpInput");
        ParameterChecks.checkNotNull((Object) submitButton, "submitButton");
        if (!hasResendLink) {
            return "javascript:( function() {  var inputText = " + otpInput + ";  var submitButton = " + submitButton + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, true); })()";
        }
        return "javascript:( function() {  var inputText = " + otpInput + ";  var submitButton = " + submitButton + ";  var resendLink = " + resendLink + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); }  var inputTextExist = false; var submitButtonExist = false; var resendLinkExist = false;  if(inputText) { inputTextExist = true; }  if(submitButton) { submitButtonExist = true; }  if(resendLink) { resendLinkExist = true; }  window.JSInterface.elementsExist(inputTextExist, submitButtonExist, resendLinkExist); })()";
    }

    public static final String attachFocusListener(String otpInput) {
        ParameterChecks.checkNotNull((Object) otpInput, "otpInput");
        return "javascript:( function() {  var inputText = " + otpInput + ";  if(inputText) { inputText.addEventListener('focus', function() { window.JSInterface.onInputFocus(); }, false); } })()";
    }

    /**
     * Returns the first page whose urlRegex is found anywhere in url (find, not a full match).
     * Returns null for an empty list or no match. Each pattern is compiled on every call.
     */
    public static final GetOTPReadConfigQuery.PaymentPage findPaymentPage(List<GetOTPReadConfigQuery.PaymentPage> pages, String url) {
        ParameterChecks.checkNotNull((Object) pages, "pages");
        ParameterChecks.checkNotNull((Object) url, "url");
        int size = pages.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                GetOTPReadConfigQuery.PaymentPage paymentPage = pages.get(i);
                if (Pattern.compile(paymentPage.getUrlRegex()).matcher((CharSequence) url).find()) {
                    return paymentPage;
                }
                if (next > size) {
                    break;
                }
                i = next;
            }
        }
        return null;
    }

    /**
     * Same first-match search, using the OTP or the login regex as otpPage selects. A null regex
     * becomes the empty pattern, which matches every url, so that page wins.
     */
    public static final GetNetBankingConfigQuery.NetBankingPaymentPage findNetBankingPaymentPage(List<GetNetBankingConfigQuery.NetBankingPaymentPage> pages, String url, boolean otpPage) {
        String regex;
        ParameterChecks.checkNotNull((Object) pages, "pages");
        ParameterChecks.checkNotNull((Object) url, "url");
        int size = pages.size() - 1;
        if (size >= 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                GetNetBankingConfigQuery.NetBankingPaymentPage page = pages.get(i);
                if (otpPage) {
                    regex = page.getOtpUrlRegex();
                } else {
                    regex = page.getLoginPageUrlRegex();
                }
                if (Pattern.compile(regex == null ? "" : regex).matcher((CharSequence) url).find()) {
                    return page;
                }
                if (next > size) {
                    break;
                }
                i = next;
            }
        }
        return null;
    }

    /**
     * Checks senderRegex only when senderName is non-null; the body and OTP regexes must each be
     * found in message. Null regexes become empty patterns and always match. On success returns
     * the OTP with no list; otherwise returns a null OTP and the failed field names in check
     * order.
     */
    public static OtpParseResult parseOtpSms(String senderName, String senderRegex, String bodyRegex, String otpRegex, String message) {
        ArrayList invalidFields;
        String group;
        String otpPattern;
        String senderPattern;
        String bodyPattern;
        boolean noInvalidFields;
        ParameterChecks.checkNotNull((Object) message, "message");
        invalidFields = new ArrayList();
        boolean valid = false;
        if (senderName != null) {
            if (senderRegex == null) {
                senderPattern = "";
            } else {
                senderPattern = senderRegex;
            }
            if (!Pattern.compile(senderPattern).matcher((CharSequence) senderName).find()) {
                invalidFields.add("senderName");
            }
        }
        if (bodyRegex == null) {
            bodyPattern = "";
        } else {
            bodyPattern = bodyRegex;
        }
        if (!Pattern.compile(bodyPattern).matcher((CharSequence) message).find()) {
            invalidFields.add("smsBody");
        }
        if (otpRegex == null) {
            otpPattern = "";
        } else {
            otpPattern = otpRegex;
        }
        Matcher matcher = Pattern.compile(otpPattern).matcher((CharSequence) message);
        if (!matcher.find()) {
            invalidFields.add("otp");
            group = null;
        } else {
            // group(0) is the whole match, so otpRegex must match only the code itself. With a
            // null otpRegex the OTP is the empty string.
            group = matcher.group(0);
        }
        if (!invalidFields.isEmpty()) {
            noInvalidFields = false;
        } else {
            noInvalidFields = true;
        }
        if (noInvalidFields) {
            valid = true;
        }
        if (valid) {
            return new OtpParseResult(true, group, (List) null);
        }
        return new OtpParseResult(false, (String) null, invalidFields);
    }
}
