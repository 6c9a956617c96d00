/*
 * Shows the email verification row and, while a previously sent verification has not expired,
 * counts down on its button until it can be resent. bind picks the "sent" or "verify" texts from
 * item.emailDateTimer, then either starts a CountDownTimer or shows the resend label. The timer
 * lives on the delegate, not on the holder, so all rows share it and each new countdown cancels
 * the previous one. When the countdown ends, the texts revert and the button calls clickListener.
 */
package ru.sylavan.app.presentation.main.general.home.adapter.delegates

import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.util.Locale
import java.util.TimeZone
import privovex.EmailVerificationClickListener
import privovex.EmailVerificationRefreshClickListener
import ru.sylavan.app.R
import ru.sylavan.app.databinding.LiEmailVerificationBinding
import ru.sylavan.app.domain.model.main_page.MainPageContentModel
import ru.sylavan.app.extension.android.view.viewBinding
import ru.sylavan.app.util.IsoDateTimeConverter

class EmailVerificationDelegate(
    val clickListener: () -> Unit,
) : AdapterDelegate<List<Any>>() {

    /**
     * Shared by every holder of this delegate; it is cancelled before each new countdown and on
     * every bind that has no pending expiration.
     */
    var timer: CountDownTimer? = null

    companion object

    /**
     * Switches the title and description together between the "has been sent" pair and the "verify
     * your email" pair.
     */
    private fun updateTextsState(binding: LiEmailVerificationBinding, isVerifyAgain: Boolean) {
        val res = binding.root.resources
        with(binding) {
            titleText.apply {
                text = if (isVerifyAgain) {
                    res.getString(R.string.verification_has_been_sent_to)
                } else {
                    res.getString(R.string.verify_your_email)
                }
            }
            descriptionText.text = if (isVerifyAgain) {
                res.getString(R.string.verification_has_been_sent_description)
            } else {
                res.getString(R.string.verify_your_email_description)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return EmailVerificationViewHolder(parent.viewBinding(R.layout.li_email_verification))
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean =
        items[position] is MainPageContentModel.EmailVerification

    override fun onBindViewHolder(
        items: List<Any>,
        position: Int,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>,
    ) {
        (holder as EmailVerificationViewHolder).binding.bind(
            items[position] as MainPageContentModel.EmailVerification
        )
    }

    fun LiEmailVerificationBinding.bind(item: MainPageContentModel.EmailVerification) {

        val btn = contentButton
        val expirationDate = item.emailDateTimer
        // True only for a non-null expiration that is now or later; a past or missing date means
        // the email can be sent again.
        val isVerifyAgain = expirationDate != null && expirationDate >= LocalDateTime.now()

        updateTextsState(this, isVerifyAgain)

        emailText.text = item.email
        clickArea.setOnClickListener(EmailVerificationClickListener(this, item))

        // Repeats the null check so expirationDate is smart cast to non-null inside the branch.
        if (expirationDate != null && isVerifyAgain) {
            val now = LocalDateTime.now()

            // Difference of the converted expiration and current times, scaled by 1000 and used as
            // the timer's millisInFuture.
            val expirationMillis = expirationDate.let(
                IsoDateTimeConverter::fromLocalDateTimeToTimestamp
            )
                .minus(
                    now.let(
                        IsoDateTimeConverter::fromLocalDateTimeToTimestamp
                    )
                )
                .times(1000)


            timer?.cancel()
            timer = object : CountDownTimer(expirationMillis, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Under one hour only minutes and seconds are shown: 125000 ms gives 02:05,
                    // while 3700000 ms gives 01:01:40.
                    val pattern = if (millisUntilFinished < 3_600_000) "mm:ss" else "HH:mm:ss"
                    val sdf = SimpleDateFormat(pattern, Locale.getDefault())
                    // The remaining time is a duration, so it must not be shifted by the local offset
                    sdf.timeZone = TimeZone.getTimeZone("UTC")
                    btn.text = sdf.format(millisUntilFinished)
                }

                // Restores the "verify" texts and replaces the click listener set at the end of
                // bind with the plain clickListener.
                override fun onFinish() {
                    updateTextsState(this@bind, false)
                    btn.apply {
                        text = root.resources.getString(R.string.send_email_again)
                        setTextColor(ContextCompat.getColor(root.context, R.color.globus_orange))
                        setOnClickListener { clickListener() }
                    }
                }
            }

            timer?.start()
            btn.apply {
                // Black text marks the countdown; orange marks the resend action.
                setTextColor(ContextCompat.getColor(root.context, R.color.black))
            }
        } else {
            timer?.cancel()
            btn.apply {
                // While loading, the label is cleared and the progress bar below takes its place.
                text = if (!item.isLoading)
                    root.resources.getString(R.string.send_email_again)
                else ""
                setTextColor(ContextCompat.getColor(root.context, R.color.globus_orange))
            }
        }

        progressBar.isVisible = item.isLoading

        // Installed on every bind and receives the verify-again flag; it stays in place until a
        // running countdown finishes.
        btn.setOnClickListener(EmailVerificationRefreshClickListener(
            isVerifyAgain,
            item,
            this,
            this@EmailVerificationDelegate
        ))
    }

    inner class EmailVerificationViewHolder(
        val view: View,
    ) : RecyclerView.ViewHolder(view) {

        /**
         * The holder creates its binding from the root view inflated in onCreateViewHolder.
         */
        val binding: LiEmailVerificationBinding = LiEmailVerificationBinding.bind(view)
    }
}
