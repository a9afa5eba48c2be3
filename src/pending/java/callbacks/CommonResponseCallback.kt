package callbacks

/** Base of the inline callbacks the login screens hand to BaseActivity.attachCallback. */
abstract class CommonResponseCallback : ResponseCallback
