/*
 * Stores cart products in the Product table. Reads return one product by productId, or all
 * products oldest first by addingDate; writes go through the primary key.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import ru.sylavan.app.domain.model.CartProduct

@Dao
interface CartDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(localProduct: CartProduct)

    @Query("select * from Product where productId = :id")
    suspend fun getProductById(id: String): CartProduct?

    @Query("select * from Product order by addingDate")
    suspend fun getAllProducts(): List<CartProduct>

    @Delete
    suspend fun delete(model: CartProduct?)

    @Update
    suspend fun update(product: CartProduct)
}
