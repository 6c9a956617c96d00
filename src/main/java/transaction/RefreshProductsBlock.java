/*
 * Wraps one later call of the shopping list DAO's default refreshProductsInList body as a function
 * from a continuation to a result, the shape a suspend block without parameters takes when seen
 * from Java. The constructor only stores the DAO and the three arguments, and invoke hands them on
 * unchanged, so whoever runs the block decides when the body runs.
 */
package transaction;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import ru.sylavan.app.data.datasource.database.dao.ShoppingListDao;
import ru.sylavan.app.domain.model.ShoppingListProduct;

/**
 * The transaction block of ShoppingListDao_Impl.refreshProductsInList: runs the DAO's own
 * refreshProductsInList body inside the database transaction.
 */
public final class RefreshProductsBlock implements Function1<Continuation<? super Unit>, Object> {
    /**
     * The two lists are kept by reference, not copied, so changes made to them before invoke runs
     * reach the body.
     */
    private final ShoppingListDao dao;
    private final String listId;
    private final List<ShoppingListProduct> updatedProducts;
    private final List<ShoppingListProduct> productsToDelete;

    public RefreshProductsBlock(ShoppingListDao dao, String listId,
                                List<ShoppingListProduct> updatedProducts,
                                List<ShoppingListProduct> productsToDelete) {
        this.dao = dao;
        this.listId = listId;
        this.updatedProducts = updatedProducts;
        this.productsToDelete = productsToDelete;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        // The DAO is passed as the receiver of the default body; the result is Unit when the body
        // finishes at once, or the coroutine suspension marker when it suspends and later resumes
        // through the given continuation.
        return ShoppingListDao.DefaultImpls.refreshProductsInList(dao, listId, updatedProducts,
                productsToDelete, continuation);
    }
}
