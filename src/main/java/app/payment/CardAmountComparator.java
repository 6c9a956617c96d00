/*
 * Sorts list-of-cards tools by the amount in their amount data, reading each side's amount as a
 * nullable Long and comparing b before a to reverse the natural order.
 */
package app.payment;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

// Orders tools by amount, largest first.
public final class CardAmountComparator implements Comparator {
    @Override
    public int compare(Object a, Object b) {
        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData2 = ((ListOfCardsResponseBody.PaymentToolInfo.Tool) b)
                .getAmountData();
        Long num2 = amountData2 != null ? Long.valueOf(amountData2.getAmount()) : null;
        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData1 = ((ListOfCardsResponseBody.PaymentToolInfo.Tool) a)
                .getAmountData();
        Long num1 = amountData1 != null ? Long.valueOf(amountData1.getAmount()) : null;
        // Kotlin compareValues ranks null below any number, so with the swapped arguments a tool
        // without amount data sorts after every tool that has one; e.g. a=100, b=500 gives a
        // positive result, so b comes first.
        return ComparisonsKt.compareValues(num2, num1);
    }
}
