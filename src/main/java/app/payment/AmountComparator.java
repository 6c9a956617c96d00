/*
 * Comparator over card payment tools that reads each tool's optional amount and passes the pair to
 * ug.b_2.a.
 */
package app.payment;

import java.util.Comparator;

import spay.sdk.domain.model.response.listOfCards.ListOfCardsResponseBody;

public final class AmountComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        // The second argument is read first, so its amount is the first value passed at the end; a
        // tool without amount data contributes null, and a non-Tool argument fails the cast.
        ListOfCardsResponseBody.PaymentToolInfo.Tool tool = (ListOfCardsResponseBody.PaymentToolInfo.Tool) obj2;
        Long amount1 = null;

        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData = tool.getAmountData();
        if (amountData != null) {
            amount1 = amountData.getAmount();
        }

        ListOfCardsResponseBody.PaymentToolInfo.Tool tool2 = (ListOfCardsResponseBody.PaymentToolInfo.Tool) obj;
        Long amount2 = null;

        ListOfCardsResponseBody.PaymentToolInfo.Tool.AmountData amountData2 = tool2.getAmountData();
        if (amountData2 != null) {
            amount2 = amountData2.getAmount();
        }

        return ug.b_2.a(amount1, amount2);
    }
}
