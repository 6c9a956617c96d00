/*
 * Screen event that asks for OTP binding of one session. It is equal and hashed by sessionId
 * alone. Its toString prints StartBindingOTP rather than the class name.
 */
package app.payment

public class StartBindingOtpCommand(
    public val sessionId: String) : ScreenEvent() {

    public override fun toString(): String {
        return "StartBindingOTP(sessionId=$sessionId)"
    }
    
    public override fun hashCode(): Int {
        return sessionId.hashCode()
    }
    
    public override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is StartBindingOtpCommand) {
            return false
        }
        if (sessionId != other.sessionId) {
            return false
        }
        return true
    }
}
