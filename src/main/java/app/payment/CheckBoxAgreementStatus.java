/*
 * Immutable PaymentBase value carrying whether the agreement checkbox is checked, compared and
 * hashed by that flag alone.
 */
package app.payment;

public final class CheckBoxAgreementStatus extends PaymentBase {

    public final boolean checked;

    public CheckBoxAgreementStatus(boolean checked) {
        this.checked = checked;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckBoxAgreementStatus)) {
            return false;
        }
        CheckBoxAgreementStatus updateCheckBoxAgreementStatus = (CheckBoxAgreementStatus) obj;
        return this.checked == updateCheckBoxAgreementStatus.checked;
    }

    /**
     * Returns 1 for checked and 0 for unchecked, so equal instances hash alike as equals requires.
     */
    public int hashCode() {
        boolean value = this.checked;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    /**
     * The printed label reads UpdateCheckBoxAgreementStatus with an isChecked field, not the class
     * name.
     */
    public String toString() {
        return androidx.core.view.g_2.c("UpdateCheckBoxAgreementStatus(isChecked=", ")", this.checked);
    }
}
