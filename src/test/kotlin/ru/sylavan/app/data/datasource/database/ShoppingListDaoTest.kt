/*
 * Stores one shopping list and one product that points to it by listId in an in-memory Room
 * database, then reads the list back through getDefaultShoppingList. The test checks the list's
 * name and each product's quantity and ShortProduct. The list row is inserted before the product
 * row that names it.
 */
package ru.sylavan.app.data.datasource.database

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import java.time.OffsetDateTime
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import ru.sylavan.app.domain.model.Availability
import ru.sylavan.app.domain.model.ShoppingList
import ru.sylavan.app.domain.model.ShoppingListProduct
import ru.sylavan.app.domain.model.ShortProduct

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShoppingListDaoTest {
    /**
     * A new in-memory database for each test instance. Main-thread queries are allowed so Room
     * does not refuse DAO calls made directly on the test thread inside runBlocking.
     */
    private val db = Room.inMemoryDatabaseBuilder(
        ApplicationProvider.getApplicationContext(), GlobusRoomDatabase::class.java
    ).allowMainThreadQueries().build()

    /**
     * Closing after each test discards the in-memory data with the database.
     */
    @After fun close() = db.close()

    @Test fun theDefaultListComesBackWithItsProducts() = runBlocking {
        val dao = db.shoppingListDao()
        val now = OffsetDateTime.parse("2024-05-01T10:00:00+03:00")
        val milk = ShortProduct(
            offer = null, badges = listOf("novelty"), priceParams = null, name = "Молоко 3,2%",
            eanMain = "4600000000017", id = "p1",
            availability = Availability(7, "Магазин", null, null, true, true, Availability.State.AVAILABLE, null),
            previewImage = null, isAdult = false,
        )
        // The list goes in first, so the product's listId "l1" has a list to belong to.
        dao.insertShoppingLists(listOf(ShoppingList(shoppingListId = "l1", name = "Покупки", lastChangeDateTime = now)))
        dao.addShoppingListProduct(ShoppingListProduct("p1", milk, 2.0, statusChangedDateTime = now, listId = "l1"))

        // With a single list stored, the query has to find it. A null result fails the test here
        // with a NullPointerException.
        val list = dao.getDefaultShoppingList()!!

        assertEquals("Покупки", list.listData.name)
        // The whole ShortProduct is compared, so every field, including badges and availability,
        // must come back equal after the round-trip through the database.
        assertEquals(listOf(2.0 to milk), list.products.map { it.quantity to it.shortProduct })
    }
}
