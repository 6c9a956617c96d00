/*
 * Room access to the local_products table of LocalProduct rows. Writes and one-shot reads are
 * suspending calls. allProductsLiveData instead gives a LiveData that Room refreshes when the
 * table changes. Both list reads order rows by productName ascending.
 */
package ru.sylavan.app.data.datasource.database.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import ru.sylavan.app.domain.model.LocalProduct

@Dao
interface ProductsDao {

    /**
     * With REPLACE, inserting a product whose primary key already exists overwrites that row
     * instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(localProduct: LocalProduct)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(product: LocalProduct)

    @Query("SELECT * FROM local_products ORDER BY productName ASC")
    suspend fun getAllProducts(): List<LocalProduct>

    @get:Query("SELECT * FROM local_products ORDER BY productName ASC")
    val allProductsLiveData: LiveData<List<LocalProduct>>

    /**
     * Null when no row has this id.
     */
    @Query("SELECT * FROM local_products WHERE id = :id")
    suspend fun getProductById(id: String): LocalProduct?

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(updatedProducts: List<LocalProduct>)

    @Delete
    suspend fun delete(model: LocalProduct)

    @Query("DELETE FROM local_products")
    suspend fun deleteAll()

    /**
     * An empty ids list deletes nothing, and ids with no matching row are ignored.
     */
    @Query("DELETE FROM local_products WHERE id IN (:ids)")
    suspend fun deleteProducts(ids: List<String>)
}
