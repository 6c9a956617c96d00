/*
 * Holds the sender's name, email, phone and store id for a feedback message.
 */
package ru.sylavan.app.presentation.feedback.ds

public class MessageContactInfo(
   public final val firstName: String,
   public final val surName: String,
   public final val email: String,
   public final val phone: String,
   public final val storeId: Long
)
