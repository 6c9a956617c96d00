/*
 * Same shape as the refresh block: it holds the DAO with the old and new lists and, when invoked,
 * runs the DAO's default replaceList body with them.
 */
package transaction;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import ru.sylavan.app.data.datasource.database.dao.ShoppingListDao;
import ru.sylavan.app.domain.model.ShoppingList;

/**
 * The transaction block of ShoppingListDao_Impl.replaceList: runs the DAO's own replaceList body
 * inside the database transaction.
 */
public final class ReplaceListBlock implements Function1<Continuation<? super Unit>, Object> {
    private final ShoppingListDao dao;
    private final ShoppingList oldList;
    private final ShoppingList newList;

    public ReplaceListBlock(ShoppingListDao dao, ShoppingList oldList, ShoppingList newList) {
        this.dao = dao;
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public Object invoke(Continuation<? super Unit> continuation) {
        // Returns whatever the default body returns, Unit or the suspension marker, with the DAO
        // passed as its receiver.
        return ShoppingListDao.DefaultImpls.replaceList(dao, oldList, newList, continuation);
    }
}
