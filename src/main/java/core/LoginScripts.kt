package core

/**
 * Scripts that drive a bank's login page in the net banking web view (login assist). Each element
 * argument is a JavaScript expression that yields the element; the page answers through the
 * screen's "JSInterface" bridge.
 */
object LoginScripts {

    /**
     * Reports whether the customer ID field, the password field and the login button exist
     * (loginElementsExist), and tells the bridge when either field takes focus.
     */
    fun checkLoginElements(customerIdInputField: String, passwordInputField: String, loginButton: String): String =
        "javascript:( function() {  var customerId = $customerIdInputField;  var password = $passwordInputField;" +
            "  var loginButton = $loginButton;" +
            "  if(customerId) { customerId.addEventListener('focus', function() { window.JSInterface.onCustomerIdInputFieldFocused(); }, false); }" +
            "  if(password) { password.addEventListener('focus', function() { window.JSInterface.onPasswordInputFieldFocused(); }, false); }" +
            "  window.JSInterface.loginElementsExist(!!customerId, !!password, !!loginButton); })()"

    /** Sends each change of the field's text to the bridge under the tag. */
    fun listenTextChanges(field: String, tag: String): String =
        "javascript:( function() {  var field = $field;  if(field) { field.addEventListener('input', function() {" +
            " window.JSInterface.onInputFieldTextChanged(field.value, '${quote(tag)}'); }, false); } })()"

    fun setFieldValue(field: String, value: String): String =
        "javascript:( function(fieldValue) {  var field = $field;  if(field) { field.value = fieldValue; } })('${quote(value)}')"

    /** Tells the bridge under the tag when the button is clicked. */
    fun listenClicks(button: String, tag: String): String =
        "javascript:( function() {  var button = $button;  if(button) { button.addEventListener('click', function() {" +
            " window.JSInterface.onWebPageButtonClicked('${quote(tag)}'); }, false); } })()"

    fun focusField(field: String): String =
        "javascript:( function() {  var field = $field;  if(field) { field.focus(); } })()"

    fun clickButton(button: String): String =
        "javascript:( function() {  var button = $button;  if(button) { button.click(); } })()"

    private fun quote(text: String): String =
        text.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")
}
