/*
 * Stores LocalProduct rows in the productsFromList table and reads them back, flattening each
 * product's nested PromotionEntity into columns 33 to 41 and its BrandEntity into columns 42 and
 * 43. The constructor builds four statement holders on the shared __db: an insert-or-replace
 * writer, a delete by id, an update by id and a delete of all rows. Every write method runs its
 * work inside a Callable that opens a transaction, does the write, marks the transaction
 * successful and ends it in finally. The three read methods share one cursor-to-LocalProduct
 * mapping and differ only in returning a LiveData, a one-shot list or a single row. A single
 * LocalProductConverters instance encodes and decodes the string-list and LocalDateTime columns in
 * both directions.
 */
package ru.sylavan.app.data.datasource.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import d2.u.c0.b;
import d2.u.c0.c;
import d2.u.g;
import d2.u.j;
import d2.u.k;
import d2.u.q;
import d2.u.u;
import d2.u.y;
import d2.w.a.f;

import f2.a.b.a.a;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import ru.sylavan.app.data.model.response.BrandEntity;
import ru.sylavan.app.data.model.response.PromotionEntity;
import ru.sylavan.app.domain.converters.LocalProductConverters;
import ru.sylavan.app.domain.model.LocalProduct;

import s.p;
import s.t.d;

/**
 * Bind positions follow the column order in each SQL string returned by b(). When a column is
 * added, moved or renamed, the SQL text, the positions used in both d() methods and the column
 * names read in all three queries must change together.
 */
public final class ProductsDao_Impl implements ProductsDao {
  /**
   * Created once per DAO. Both bind methods and all three read methods use this same instance, so
   * list and date columns are written and parsed by one converter object.
   */
  public final LocalProductConverters converters;

  /**
   * Database handle received by the constructor and passed to every statement holder; all
   * transactions and queries in this class go through it.
   */
  public final q __db;

  /**
   * Insertion writer. Its SQL has 43 columns and 43 placeholders, bound one to one by its d()
   * method.
   */
  public final k<LocalProduct> __insertionAdapterOfLocalProduct;

  /**
   * Delete holder that binds only the id. Every other field of the product passed in is ignored,
   * so a stale copy still removes the row with that id.
   */
  public final j<LocalProduct> __deletionAdapterOfLocalProduct;

  /**
   * Update holder. It binds the same 43 columns as the insert, then binds the id again for the
   * WHERE clause, for 44 parameters in all.
   */
  public final j<LocalProduct> __updateAdapterOfLocalProduct;

  /**
   * Holder for the parameterless DELETE used only by deleteAll.
   */
  public final y __preparedStmtOfDeleteAll;

  /**
   * All four holders are built here, each on the same __db, so they exist before any public method
   * can run.
   */
  public ProductsDao_Impl(q __db) {
    this.converters = new LocalProductConverters();
    this.__db = __db;
    this.__insertionAdapterOfLocalProduct = new k<LocalProduct>(__db) {
      @Override
      public String b() {
        // The 43 column names line up with bind positions 1 to 43 in d() below. OR REPLACE means
        // that a new row clashing with an existing one on a unique constraint replaces it instead
        // of failing, so inserting a product that is already stored overwrites it.
        return "INSERT OR REPLACE INTO `productsFromList` (`id`,`basketStep`,`orderPrice`,`availabilityText`,`availability`,`perUnitText`,`imagePreview`,`nameOptional`,`department`,`maxQuantity`,`quantity`,`isDone`,`addToListTimestamp`,`doneTimestamp`,`nameRequired`,`weightText`,`cost`,`pricePer`,`inscriptionPossible`,`inscriptions`,`isFavorite`,`conditionText`,`previousPrice`,`packageType`,`unitBasketText`,`categoryId`,`orderMinVolume`,`promotionDescription`,`isAdult`,`manufacture`,`name`,`vendorCode`,`type`,`discountPercent`,`chipsText`,`badgeText`,`badgeTextAdditional`,`dateEnd`,`priceComments`,`offerText`,`deeplink`,`brandId`,`brandName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void d(f stmt, LocalProduct value) {
        if (value.getId() == null) {
          stmt.N0(1);
        } else {
          stmt.z(1, value.getId());
        }
        if (value.getBasketStep() == null) {
          stmt.N0(2);
        } else {
          // basketStep, orderPrice, maxQuantity, cost and previousPrice are nullable numbers. They
          // are bound through N when present and read back with getDouble behind an isNull check.
          stmt.N(2, value.getBasketStep());
        }
        if (value.getOrderPrice() == null) {
          stmt.N0(3);
        } else {
          stmt.N(3, value.getOrderPrice());
        }
        if (value.getAvailabilityText() == null) {
          stmt.N0(4);
        } else {
          stmt.z(4, value.getAvailabilityText());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0. The readers treat any nonzero value as true, so true
        // written here comes back as true.
        _tmp = value.getAvailability() ? 1 : 0;
        stmt.f0(5, _tmp);
        if (value.getPerUnitText() == null) {
          stmt.N0(6);
        } else {
          stmt.z(6, value.getPerUnitText());
        }
        if (value.getImagePreview() == null) {
          stmt.N0(7);
        } else {
          stmt.z(7, value.getImagePreview());
        }
        if (value.getNameOptional() == null) {
          stmt.N0(8);
        } else {
          stmt.z(8, value.getNameOptional());
        }
        if (value.getDepartment() == null) {
          stmt.N0(9);
        } else {
          stmt.z(9, value.getDepartment());
        }
        if (value.getMaxQuantity() == null) {
          stmt.N0(10);
        } else {
          stmt.N(10, value.getMaxQuantity());
        }
        stmt.N(11, value.getQuantity());
        final int _tmp_1;
        _tmp_1 = value.isDone() ? 1 : 0;
        stmt.f0(12, _tmp_1);
        // Both timestamps are bound as whole numbers. addToListTimestamp is the sort key of both
        // list queries, with the newest first.
        stmt.f0(13, value.getAddToListTimestamp());
        stmt.f0(14, value.getDoneTimestamp());
        if (value.getNameRequired() == null) {
          stmt.N0(15);
        } else {
          stmt.z(15, value.getNameRequired());
        }
        if (value.getWeightText() == null) {
          stmt.N0(16);
        } else {
          stmt.z(16, value.getWeightText());
        }
        if (value.getCost() == null) {
          stmt.N0(17);
        } else {
          stmt.N(17, value.getCost());
        }
        if (value.getPricePer() == null) {
          stmt.N0(18);
        } else {
          stmt.z(18, value.getPricePer());
        }
        // A nullable Boolean stays three-valued. Null goes to the null branch, true becomes 1 and
        // false becomes 0, so the readers can tell a missing value apart from false.
        final Integer _tmp_2;
        if (value.getInscriptionPossible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getInscriptionPossible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.N0(19);
        } else {
          stmt.f0(19, _tmp_2);
        }
        // The shared converter turns the inscriptions list into text. If the converter returns
        // null, position 20 takes the null branch.
        final String _tmp_3 = converters.fromBadgesList(value.getInscriptions());
        if (_tmp_3 == null) {
          stmt.N0(20);
        } else {
          stmt.z(20, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isFavorite() ? 1 : 0;
        stmt.f0(21, _tmp_4);
        if (value.getConditionText() == null) {
          stmt.N0(22);
        } else {
          stmt.z(22, value.getConditionText());
        }
        if (value.getPreviousPrice() == null) {
          stmt.N0(23);
        } else {
          stmt.N(23, value.getPreviousPrice());
        }
        if (value.getPackageType() == null) {
          stmt.N0(24);
        } else {
          stmt.z(24, value.getPackageType());
        }
        if (value.getUnitBasketText() == null) {
          stmt.N0(25);
        } else {
          stmt.z(25, value.getUnitBasketText());
        }
        if (value.getCategoryId() == null) {
          stmt.N0(26);
        } else {
          stmt.z(26, value.getCategoryId());
        }
        // orderMinVolume at 27 is bound with no null check, like quantity at 11. Both are read
        // back as primitive doubles.
        stmt.N(27, value.getOrderMinVolume());
        if (value.getPromotionDescription() == null) {
          stmt.N0(28);
        } else {
          stmt.z(28, value.getPromotionDescription());
        }
        // isAdult at position 29 uses the same three-valued encoding as inscriptionPossible at 19.
        final Integer _tmp_5;
        if (value.isAdult() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isAdult() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.N0(29);
        } else {
          stmt.f0(29, _tmp_5);
        }
        if (value.getManufacture() == null) {
          stmt.N0(30);
        } else {
          stmt.z(30, value.getManufacture());
        }
        if (value.getName() == null) {
          stmt.N0(31);
        } else {
          stmt.z(31, value.getName());
        }
        if (value.getVendorCode() == null) {
          stmt.N0(32);
        } else {
          stmt.z(32, value.getVendorCode());
        }
        // The nested promotion fills columns 33 to 41. Its type is bound directly with no null
        // check, while each of its other eight fields is checked on its own.
        final PromotionEntity _tmpPromotion = value.getPromotion();
        if (_tmpPromotion != null) {
          stmt.f0(33, _tmpPromotion.getType());
          if (_tmpPromotion.getDiscountPercent() == null) {
            stmt.N0(34);
          } else {
            stmt.f0(34, _tmpPromotion.getDiscountPercent());
          }
          if (_tmpPromotion.getChipsText() == null) {
            stmt.N0(35);
          } else {
            stmt.z(35, _tmpPromotion.getChipsText());
          }
          if (_tmpPromotion.getBadgeText() == null) {
            stmt.N0(36);
          } else {
            stmt.z(36, _tmpPromotion.getBadgeText());
          }
          if (_tmpPromotion.getBadgeTextAdditional() == null) {
            stmt.N0(37);
          } else {
            stmt.z(37, _tmpPromotion.getBadgeTextAdditional());
          }
          // The end date goes through fromLocalDateTime here and through toLocalDateTime on read,
          // so the two methods must agree on the text form.
          final String _tmp_6 = converters.fromLocalDateTime(_tmpPromotion.getDateEnd());
          if (_tmp_6 == null) {
            stmt.N0(38);
          } else {
            stmt.z(38, _tmp_6);
          }
          // priceComments uses the same list converter as inscriptions at position 20.
          final String _tmp_7 = converters.fromBadgesList(_tmpPromotion.getPriceComments());
          if (_tmp_7 == null) {
            stmt.N0(39);
          } else {
            stmt.z(39, _tmp_7);
          }
          if (_tmpPromotion.getOfferText() == null) {
            stmt.N0(40);
          } else {
            stmt.z(40, _tmpPromotion.getOfferText());
          }
          if (_tmpPromotion.getDeeplink() == null) {
            stmt.N0(41);
          } else {
            stmt.z(41, _tmpPromotion.getDeeplink());
          }
        } else {
          // With no promotion, this branch covers all nine promotion columns: four with each a.o0
          // call and position 41 on its own. The readers treat all nine columns being NULL as
          // meaning there is no promotion.
          a.o0(stmt, 33, 34, 35, 36);
          a.o0(stmt, 37, 38, 39, 40);
          stmt.N0(41);
        }
        // The brand fills positions 42 and 43. With no brand, both positions take the null branch,
        // which the readers map back to a null brand only when both columns are NULL.
        final BrandEntity _tmpBrand = value.getBrand();
        if (_tmpBrand != null) {
          stmt.f0(42, _tmpBrand.getBrandId());
          if (_tmpBrand.getBrandName() == null) {
            stmt.N0(43);
          } else {
            stmt.z(43, _tmpBrand.getBrandName());
          }
        } else {
          stmt.N0(42);
          stmt.N0(43);
        }
      }
    };
    this.__deletionAdapterOfLocalProduct = new j<LocalProduct>(__db) {
      @Override
      public String b() {
        // One placeholder, bound at position 1 with the product's id.
        return "DELETE FROM `productsFromList` WHERE `id` = ?";
      }

      @Override
      public void d(f stmt, LocalProduct value) {
        if (value.getId() == null) {
          stmt.N0(1);
        } else {
          stmt.z(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfLocalProduct = new j<LocalProduct>(__db) {
      @Override
      public String b() {
        // There are 44 placeholders: the 43 SET columns in the insert's order, then the id for
        // WHERE. For example, a product with id P1 is bound as P1 at both 1 and 44, so the row
        // keeps its id and only the other columns change. OR ABORT makes a constraint clash fail
        // this one statement instead of replacing another row.
        return "UPDATE OR ABORT `productsFromList` SET `id` = ?,`basketStep` = ?,`orderPrice` = ?,`availabilityText` = ?,`availability` = ?,`perUnitText` = ?,`imagePreview` = ?,`nameOptional` = ?,`department` = ?,`maxQuantity` = ?,`quantity` = ?,`isDone` = ?,`addToListTimestamp` = ?,`doneTimestamp` = ?,`nameRequired` = ?,`weightText` = ?,`cost` = ?,`pricePer` = ?,`inscriptionPossible` = ?,`inscriptions` = ?,`isFavorite` = ?,`conditionText` = ?,`previousPrice` = ?,`packageType` = ?,`unitBasketText` = ?,`categoryId` = ?,`orderMinVolume` = ?,`promotionDescription` = ?,`isAdult` = ?,`manufacture` = ?,`name` = ?,`vendorCode` = ?,`type` = ?,`discountPercent` = ?,`chipsText` = ?,`badgeText` = ?,`badgeTextAdditional` = ?,`dateEnd` = ?,`priceComments` = ?,`offerText` = ?,`deeplink` = ?,`brandId` = ?,`brandName` = ? WHERE `id` = ?";
      }

      @Override
      public void d(f stmt, LocalProduct value) {
        if (value.getId() == null) {
          stmt.N0(1);
        } else {
          stmt.z(1, value.getId());
        }
        if (value.getBasketStep() == null) {
          stmt.N0(2);
        } else {
          stmt.N(2, value.getBasketStep());
        }
        if (value.getOrderPrice() == null) {
          stmt.N0(3);
        } else {
          stmt.N(3, value.getOrderPrice());
        }
        if (value.getAvailabilityText() == null) {
          stmt.N0(4);
        } else {
          stmt.z(4, value.getAvailabilityText());
        }
        final int _tmp;
        _tmp = value.getAvailability() ? 1 : 0;
        stmt.f0(5, _tmp);
        if (value.getPerUnitText() == null) {
          stmt.N0(6);
        } else {
          stmt.z(6, value.getPerUnitText());
        }
        if (value.getImagePreview() == null) {
          stmt.N0(7);
        } else {
          stmt.z(7, value.getImagePreview());
        }
        if (value.getNameOptional() == null) {
          stmt.N0(8);
        } else {
          stmt.z(8, value.getNameOptional());
        }
        if (value.getDepartment() == null) {
          stmt.N0(9);
        } else {
          stmt.z(9, value.getDepartment());
        }
        if (value.getMaxQuantity() == null) {
          stmt.N0(10);
        } else {
          stmt.N(10, value.getMaxQuantity());
        }
        stmt.N(11, value.getQuantity());
        final int _tmp_1;
        _tmp_1 = value.isDone() ? 1 : 0;
        stmt.f0(12, _tmp_1);
        stmt.f0(13, value.getAddToListTimestamp());
        stmt.f0(14, value.getDoneTimestamp());
        if (value.getNameRequired() == null) {
          stmt.N0(15);
        } else {
          stmt.z(15, value.getNameRequired());
        }
        if (value.getWeightText() == null) {
          stmt.N0(16);
        } else {
          stmt.z(16, value.getWeightText());
        }
        if (value.getCost() == null) {
          stmt.N0(17);
        } else {
          stmt.N(17, value.getCost());
        }
        if (value.getPricePer() == null) {
          stmt.N0(18);
        } else {
          stmt.z(18, value.getPricePer());
        }
        final Integer _tmp_2;
        if (value.getInscriptionPossible() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getInscriptionPossible() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.N0(19);
        } else {
          stmt.f0(19, _tmp_2);
        }
        final String _tmp_3 = converters.fromBadgesList(value.getInscriptions());
        if (_tmp_3 == null) {
          stmt.N0(20);
        } else {
          stmt.z(20, _tmp_3);
        }
        final int _tmp_4;
        _tmp_4 = value.isFavorite() ? 1 : 0;
        stmt.f0(21, _tmp_4);
        if (value.getConditionText() == null) {
          stmt.N0(22);
        } else {
          stmt.z(22, value.getConditionText());
        }
        if (value.getPreviousPrice() == null) {
          stmt.N0(23);
        } else {
          stmt.N(23, value.getPreviousPrice());
        }
        if (value.getPackageType() == null) {
          stmt.N0(24);
        } else {
          stmt.z(24, value.getPackageType());
        }
        if (value.getUnitBasketText() == null) {
          stmt.N0(25);
        } else {
          stmt.z(25, value.getUnitBasketText());
        }
        if (value.getCategoryId() == null) {
          stmt.N0(26);
        } else {
          stmt.z(26, value.getCategoryId());
        }
        stmt.N(27, value.getOrderMinVolume());
        if (value.getPromotionDescription() == null) {
          stmt.N0(28);
        } else {
          stmt.z(28, value.getPromotionDescription());
        }
        final Integer _tmp_5;
        if (value.isAdult() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isAdult() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.N0(29);
        } else {
          stmt.f0(29, _tmp_5);
        }
        if (value.getManufacture() == null) {
          stmt.N0(30);
        } else {
          stmt.z(30, value.getManufacture());
        }
        if (value.getName() == null) {
          stmt.N0(31);
        } else {
          stmt.z(31, value.getName());
        }
        if (value.getVendorCode() == null) {
          stmt.N0(32);
        } else {
          stmt.z(32, value.getVendorCode());
        }
        final PromotionEntity _tmpPromotion = value.getPromotion();
        if (_tmpPromotion != null) {
          stmt.f0(33, _tmpPromotion.getType());
          if (_tmpPromotion.getDiscountPercent() == null) {
            stmt.N0(34);
          } else {
            stmt.f0(34, _tmpPromotion.getDiscountPercent());
          }
          if (_tmpPromotion.getChipsText() == null) {
            stmt.N0(35);
          } else {
            stmt.z(35, _tmpPromotion.getChipsText());
          }
          if (_tmpPromotion.getBadgeText() == null) {
            stmt.N0(36);
          } else {
            stmt.z(36, _tmpPromotion.getBadgeText());
          }
          if (_tmpPromotion.getBadgeTextAdditional() == null) {
            stmt.N0(37);
          } else {
            stmt.z(37, _tmpPromotion.getBadgeTextAdditional());
          }
          final String _tmp_6 = converters.fromLocalDateTime(_tmpPromotion.getDateEnd());
          if (_tmp_6 == null) {
            stmt.N0(38);
          } else {
            stmt.z(38, _tmp_6);
          }
          final String _tmp_7 = converters.fromBadgesList(_tmpPromotion.getPriceComments());
          if (_tmp_7 == null) {
            stmt.N0(39);
          } else {
            stmt.z(39, _tmp_7);
          }
          if (_tmpPromotion.getOfferText() == null) {
            stmt.N0(40);
          } else {
            stmt.z(40, _tmpPromotion.getOfferText());
          }
          if (_tmpPromotion.getDeeplink() == null) {
            stmt.N0(41);
          } else {
            stmt.z(41, _tmpPromotion.getDeeplink());
          }
        } else {
          a.o0(stmt, 33, 34, 35, 36);
          a.o0(stmt, 37, 38, 39, 40);
          stmt.N0(41);
        }
        final BrandEntity _tmpBrand = value.getBrand();
        if (_tmpBrand != null) {
          stmt.f0(42, _tmpBrand.getBrandId());
          if (_tmpBrand.getBrandName() == null) {
            stmt.N0(43);
          } else {
            stmt.z(43, _tmpBrand.getBrandName());
          }
        } else {
          stmt.N0(42);
          stmt.N0(43);
        }
        // Position 44 feeds WHERE id = ? and carries the same value as position 1. Because of
        // this, update cannot move a row to a new id; a product whose id matches no row changes
        // nothing.
        if (value.getId() == null) {
          stmt.N0(44);
        } else {
          stmt.z(44, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new y(__db) {
      @Override
      public String b() {
        // The SQL has no parameters and no WHERE clause, so each run removes every row of the
        // table.
        final String _query = "DELETE FROM productsFromList";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final LocalProduct product, final d<? super p> continuation) {
    return g.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        // endTransaction runs in finally whether or not the write throws. setTransactionSuccessful
        // is skipped on a throw, so a failed write is never marked successful and the exception
        // passes on out of call().
        __db.beginTransaction();
        try {
          __insertionAdapterOfLocalProduct.f(product);
          __db.setTransactionSuccessful();
          return p.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object delete(final LocalProduct product, final d<? super p> continuation) {
    return g.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        __db.beginTransaction();
        try {
          __deletionAdapterOfLocalProduct.e(product);
          __db.setTransactionSuccessful();
          return p.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final List<LocalProduct> products,
      final d<? super p> continuation) {
    return g.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLocalProduct.f(products);
          __db.setTransactionSuccessful();
          return p.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object update(final LocalProduct product, final d<? super p> continuation) {
    return g.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfLocalProduct.e(product);
          __db.setTransactionSuccessful();
          return p.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteAll(final d<? super p> continuation) {
    return g.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        // The statement is taken from a() before the transaction starts. It goes back through c()
        // in the outer finally, after endTransaction, so it is handed back even when D() throws.
        final f _stmt = __preparedStmtOfDeleteAll.a();
        try {
          __db.beginTransaction();
          try {
            _stmt.D();
            __db.setTransactionSuccessful();
            return p.a;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.c(_stmt);
        }
      }
    }, continuation);
  }

  @Override
  public Object deleteProducts(final List<String> ids,
      final d<? super p> continuation) {
    return g.b(__db, true, new Callable<p>() {
      @Override
      public p call() throws Exception {
        // The prefix ends at the open parenthesis. c.a receives ids.size(), and the closing
        // parenthesis completes the text; the binding loop below expects one placeholder per id.
        final StringBuilder _stringBuilder = a.Z("DELETE FROM productsFromList WHERE id IN (");
        c.a(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled from the finished SQL and bound before any transaction opens.
        final f _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // _argIndex starts at 1 and rises once for every id, null ids included, so positions stay
        // in the list's order. A duplicate id is simply bound twice.
        for (String _item : ids) {
          if (_item == null) {
            _stmt.N0(_argIndex);
          } else {
            _stmt.z(_argIndex, _item);
          }
          _argIndex++;
        }
        // Only the execution runs inside the transaction; building, compiling and binding the
        // statement all happen before it.
        __db.beginTransaction();
        try {
          _stmt.D();
          __db.setTransactionSuccessful();
          return p.a;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<LocalProduct>> getAllProductsLiveData() {
    final String _sql = "SELECT * FROM productsFromList ORDER BY addToListTimestamp DESC";
    // The second argument is 0 here and 1 in getProductById, matching the number of placeholders
    // in each query.
    final u _statement = u.c(_sql, 0);
    // The table name productsFromList is handed to getInvalidationTracker's b together with the
    // callable that does the reading.
    return __db.getInvalidationTracker().b(new String[]{"productsFromList"}, false, new Callable<List<LocalProduct>>() {
      @Override
      public List<LocalProduct> call() throws Exception {
        // Each run opens a fresh cursor and closes it in finally, so an exception while mapping a
        // row still releases the cursor.
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          // One index per column name is computed here, before the row loop, and reused for every
          // row.
          final int _cursorIndexOfId = d2.l.a.k(_cursor, "id");
          final int _cursorIndexOfBasketStep = d2.l.a.k(_cursor, "basketStep");
          final int _cursorIndexOfOrderPrice = d2.l.a.k(_cursor, "orderPrice");
          final int _cursorIndexOfAvailabilityText = d2.l.a.k(_cursor, "availabilityText");
          final int _cursorIndexOfAvailability = d2.l.a.k(_cursor, "availability");
          final int _cursorIndexOfPerUnitText = d2.l.a.k(_cursor, "perUnitText");
          final int _cursorIndexOfImagePreview = d2.l.a.k(_cursor, "imagePreview");
          final int _cursorIndexOfNameOptional = d2.l.a.k(_cursor, "nameOptional");
          final int _cursorIndexOfDepartment = d2.l.a.k(_cursor, "department");
          final int _cursorIndexOfMaxQuantity = d2.l.a.k(_cursor, "maxQuantity");
          final int _cursorIndexOfQuantity = d2.l.a.k(_cursor, "quantity");
          final int _cursorIndexOfIsDone = d2.l.a.k(_cursor, "isDone");
          final int _cursorIndexOfAddToListTimestamp = d2.l.a.k(_cursor, "addToListTimestamp");
          final int _cursorIndexOfDoneTimestamp = d2.l.a.k(_cursor, "doneTimestamp");
          final int _cursorIndexOfNameRequired = d2.l.a.k(_cursor, "nameRequired");
          final int _cursorIndexOfWeightText = d2.l.a.k(_cursor, "weightText");
          final int _cursorIndexOfCost = d2.l.a.k(_cursor, "cost");
          final int _cursorIndexOfPricePer = d2.l.a.k(_cursor, "pricePer");
          final int _cursorIndexOfInscriptionPossible = d2.l.a.k(_cursor, "inscriptionPossible");
          final int _cursorIndexOfInscriptions = d2.l.a.k(_cursor, "inscriptions");
          final int _cursorIndexOfIsFavorite = d2.l.a.k(_cursor, "isFavorite");
          final int _cursorIndexOfConditionText = d2.l.a.k(_cursor, "conditionText");
          final int _cursorIndexOfPreviousPrice = d2.l.a.k(_cursor, "previousPrice");
          final int _cursorIndexOfPackageType = d2.l.a.k(_cursor, "packageType");
          final int _cursorIndexOfUnitBasketText = d2.l.a.k(_cursor, "unitBasketText");
          final int _cursorIndexOfCategoryId = d2.l.a.k(_cursor, "categoryId");
          final int _cursorIndexOfOrderMinVolume = d2.l.a.k(_cursor, "orderMinVolume");
          final int _cursorIndexOfPromotionDescription = d2.l.a.k(_cursor, "promotionDescription");
          final int _cursorIndexOfIsAdult = d2.l.a.k(_cursor, "isAdult");
          final int _cursorIndexOfManufacture = d2.l.a.k(_cursor, "manufacture");
          final int _cursorIndexOfName = d2.l.a.k(_cursor, "name");
          final int _cursorIndexOfVendorCode = d2.l.a.k(_cursor, "vendorCode");
          final int _cursorIndexOfType = d2.l.a.k(_cursor, "type");
          final int _cursorIndexOfDiscountPercent = d2.l.a.k(_cursor, "discountPercent");
          final int _cursorIndexOfChipsText = d2.l.a.k(_cursor, "chipsText");
          final int _cursorIndexOfBadgeText = d2.l.a.k(_cursor, "badgeText");
          final int _cursorIndexOfBadgeTextAdditional = d2.l.a.k(_cursor, "badgeTextAdditional");
          final int _cursorIndexOfDateEnd = d2.l.a.k(_cursor, "dateEnd");
          final int _cursorIndexOfPriceComments = d2.l.a.k(_cursor, "priceComments");
          final int _cursorIndexOfOfferText = d2.l.a.k(_cursor, "offerText");
          final int _cursorIndexOfDeeplink = d2.l.a.k(_cursor, "deeplink");
          final int _cursorIndexOfBrandId = d2.l.a.k(_cursor, "brandId");
          final int _cursorIndexOfBrandName = d2.l.a.k(_cursor, "brandName");
          // The list is presized to the cursor's row count. An empty table yields an empty list,
          // not null.
          final List<LocalProduct> _result = new ArrayList<LocalProduct>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LocalProduct _item;
            final String _tmpId;
            // Nullable columns are checked with isNull before the getter is called, so a NULL
            // becomes a null field rather than a default number or string.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Double _tmpBasketStep;
            if (_cursor.isNull(_cursorIndexOfBasketStep)) {
              _tmpBasketStep = null;
            } else {
              _tmpBasketStep = _cursor.getDouble(_cursorIndexOfBasketStep);
            }
            final Double _tmpOrderPrice;
            if (_cursor.isNull(_cursorIndexOfOrderPrice)) {
              _tmpOrderPrice = null;
            } else {
              _tmpOrderPrice = _cursor.getDouble(_cursorIndexOfOrderPrice);
            }
            final String _tmpAvailabilityText;
            if (_cursor.isNull(_cursorIndexOfAvailabilityText)) {
              _tmpAvailabilityText = null;
            } else {
              _tmpAvailabilityText = _cursor.getString(_cursorIndexOfAvailabilityText);
            }
            // availability has no isNull check. The writers store it as 1 or 0, and it is read
            // back as true for any nonzero value.
            final boolean _tmpAvailability;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailability);
            _tmpAvailability = _tmp != 0;
            final String _tmpPerUnitText;
            if (_cursor.isNull(_cursorIndexOfPerUnitText)) {
              _tmpPerUnitText = null;
            } else {
              _tmpPerUnitText = _cursor.getString(_cursorIndexOfPerUnitText);
            }
            final String _tmpImagePreview;
            if (_cursor.isNull(_cursorIndexOfImagePreview)) {
              _tmpImagePreview = null;
            } else {
              _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
            }
            final String _tmpNameOptional;
            if (_cursor.isNull(_cursorIndexOfNameOptional)) {
              _tmpNameOptional = null;
            } else {
              _tmpNameOptional = _cursor.getString(_cursorIndexOfNameOptional);
            }
            final String _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            }
            final Double _tmpMaxQuantity;
            if (_cursor.isNull(_cursorIndexOfMaxQuantity)) {
              _tmpMaxQuantity = null;
            } else {
              _tmpMaxQuantity = _cursor.getDouble(_cursorIndexOfMaxQuantity);
            }
            // quantity, isDone, both timestamps, isFavorite and orderMinVolume are read without
            // isNull checks because LocalProduct receives them as primitives.
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsDone;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp_1 != 0;
            final long _tmpAddToListTimestamp;
            _tmpAddToListTimestamp = _cursor.getLong(_cursorIndexOfAddToListTimestamp);
            final long _tmpDoneTimestamp;
            _tmpDoneTimestamp = _cursor.getLong(_cursorIndexOfDoneTimestamp);
            final String _tmpNameRequired;
            if (_cursor.isNull(_cursorIndexOfNameRequired)) {
              _tmpNameRequired = null;
            } else {
              _tmpNameRequired = _cursor.getString(_cursorIndexOfNameRequired);
            }
            final String _tmpWeightText;
            if (_cursor.isNull(_cursorIndexOfWeightText)) {
              _tmpWeightText = null;
            } else {
              _tmpWeightText = _cursor.getString(_cursorIndexOfWeightText);
            }
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            final String _tmpPricePer;
            if (_cursor.isNull(_cursorIndexOfPricePer)) {
              _tmpPricePer = null;
            } else {
              _tmpPricePer = _cursor.getString(_cursorIndexOfPricePer);
            }
            // Read through an Integer temporary so that NULL maps to a null Boolean: NULL gives
            // null, 0 gives false and 1 gives true.
            final Boolean _tmpInscriptionPossible;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInscriptionPossible)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInscriptionPossible);
            }
            if (_tmp_2 == null) {
              _tmpInscriptionPossible = null;
            } else {
              _tmpInscriptionPossible = _tmp_2 != 0;
            }
            final List<String> _tmpInscriptions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInscriptions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInscriptions);
            }
            // toBadgesList receives the raw text, or null when the column is NULL.
            _tmpInscriptions = converters.toBadgesList(_tmp_3);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final String _tmpConditionText;
            if (_cursor.isNull(_cursorIndexOfConditionText)) {
              _tmpConditionText = null;
            } else {
              _tmpConditionText = _cursor.getString(_cursorIndexOfConditionText);
            }
            final Double _tmpPreviousPrice;
            if (_cursor.isNull(_cursorIndexOfPreviousPrice)) {
              _tmpPreviousPrice = null;
            } else {
              _tmpPreviousPrice = _cursor.getDouble(_cursorIndexOfPreviousPrice);
            }
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final String _tmpUnitBasketText;
            if (_cursor.isNull(_cursorIndexOfUnitBasketText)) {
              _tmpUnitBasketText = null;
            } else {
              _tmpUnitBasketText = _cursor.getString(_cursorIndexOfUnitBasketText);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final double _tmpOrderMinVolume;
            _tmpOrderMinVolume = _cursor.getDouble(_cursorIndexOfOrderMinVolume);
            final String _tmpPromotionDescription;
            if (_cursor.isNull(_cursorIndexOfPromotionDescription)) {
              _tmpPromotionDescription = null;
            } else {
              _tmpPromotionDescription = _cursor.getString(_cursorIndexOfPromotionDescription);
            }
            final Boolean _tmpIsAdult;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsAdult)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdult);
            }
            if (_tmp_5 == null) {
              _tmpIsAdult = null;
            } else {
              _tmpIsAdult = _tmp_5 != 0;
            }
            final String _tmpManufacture;
            if (_cursor.isNull(_cursorIndexOfManufacture)) {
              _tmpManufacture = null;
            } else {
              _tmpManufacture = _cursor.getString(_cursorIndexOfManufacture);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpVendorCode;
            if (_cursor.isNull(_cursorIndexOfVendorCode)) {
              _tmpVendorCode = null;
            } else {
              _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
            }
            final PromotionEntity _tmpPromotion;
            // A promotion is built when at least one of its nine columns is non-NULL. A row with
            // all nine NULL gets a null promotion, matching what the writers store for a missing
            // one.
            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDiscountPercent) && _cursor.isNull(_cursorIndexOfChipsText) && _cursor.isNull(_cursorIndexOfBadgeText) && _cursor.isNull(_cursorIndexOfBadgeTextAdditional) && _cursor.isNull(_cursorIndexOfDateEnd) && _cursor.isNull(_cursorIndexOfPriceComments) && _cursor.isNull(_cursorIndexOfOfferText) && _cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpPromotion = null;
            } else {
              final int _tmpType;
              // type is read with getInt without its own isNull check. A promotion whose other
              // columns are set but whose type is NULL is therefore still built.
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final Integer _tmpDiscountPercent;
              if (_cursor.isNull(_cursorIndexOfDiscountPercent)) {
                _tmpDiscountPercent = null;
              } else {
                _tmpDiscountPercent = _cursor.getInt(_cursorIndexOfDiscountPercent);
              }
              final String _tmpChipsText;
              if (_cursor.isNull(_cursorIndexOfChipsText)) {
                _tmpChipsText = null;
              } else {
                _tmpChipsText = _cursor.getString(_cursorIndexOfChipsText);
              }
              final String _tmpBadgeText;
              if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                _tmpBadgeText = null;
              } else {
                _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
              }
              final String _tmpBadgeTextAdditional;
              if (_cursor.isNull(_cursorIndexOfBadgeTextAdditional)) {
                _tmpBadgeTextAdditional = null;
              } else {
                _tmpBadgeTextAdditional = _cursor.getString(_cursorIndexOfBadgeTextAdditional);
              }
              final LocalDateTime _tmpDateEnd;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfDateEnd)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfDateEnd);
              }
              _tmpDateEnd = converters.toLocalDateTime(_tmp_6);
              final List<String> _tmpPriceComments;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPriceComments)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPriceComments);
              }
              _tmpPriceComments = converters.toBadgesList(_tmp_7);
              final String _tmpOfferText;
              if (_cursor.isNull(_cursorIndexOfOfferText)) {
                _tmpOfferText = null;
              } else {
                _tmpOfferText = _cursor.getString(_cursorIndexOfOfferText);
              }
              final String _tmpDeeplink;
              if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                _tmpDeeplink = null;
              } else {
                _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
              }
              _tmpPromotion = new PromotionEntity(_tmpType,_tmpDiscountPercent,_tmpChipsText,_tmpBadgeText,_tmpBadgeTextAdditional,_tmpDateEnd,_tmpPriceComments,_tmpOfferText,_tmpDeeplink);
            }
            final BrandEntity _tmpBrand;
            // The brand is null only when both brand columns are NULL. Otherwise brandId is read
            // as an int, and brandName can still be null.
            if (_cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrand = null;
            } else {
              final int _tmpBrandId;
              _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
              final String _tmpBrandName;
              if (_cursor.isNull(_cursorIndexOfBrandName)) {
                _tmpBrandName = null;
              } else {
                _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
              }
              _tmpBrand = new BrandEntity(_tmpBrandId,_tmpBrandName);
            }
            // The argument order differs from the column order: the promotion follows
            // previousPrice and the brand follows promotionDescription. Arguments must follow
            // LocalProduct's constructor, not the table's column order.
            _item = new LocalProduct(_tmpId,_tmpBasketStep,_tmpOrderPrice,_tmpAvailabilityText,_tmpAvailability,_tmpPerUnitText,_tmpImagePreview,_tmpNameOptional,_tmpDepartment,_tmpMaxQuantity,_tmpQuantity,_tmpIsDone,_tmpAddToListTimestamp,_tmpDoneTimestamp,_tmpNameRequired,_tmpWeightText,_tmpCost,_tmpPricePer,_tmpInscriptionPossible,_tmpInscriptions,_tmpIsFavorite,_tmpConditionText,_tmpPreviousPrice,_tmpPromotion,_tmpPackageType,_tmpUnitBasketText,_tmpCategoryId,_tmpOrderMinVolume,_tmpPromotionDescription,_tmpBrand,_tmpIsAdult,_tmpManufacture,_tmpName,_tmpVendorCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.d();
      }
    });
  }

  @Override
  public Object getAllProducts(final d<? super List<LocalProduct>> continuation) {
    // For example, rows stamped 100, 300 and 200 come back in the order 300, 200, 100. Rows with
    // equal stamps have no defined order relative to each other.
    final String _sql = "SELECT * FROM productsFromList ORDER BY addToListTimestamp DESC";
    final u _statement = u.c(_sql, 0);
    // A new signal is made on each call and passed to g.a; it is not stored anywhere else in this
    // class.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g.a(__db, false, _cancellationSignal, new Callable<List<LocalProduct>>() {
      @Override
      public List<LocalProduct> call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d2.l.a.k(_cursor, "id");
          final int _cursorIndexOfBasketStep = d2.l.a.k(_cursor, "basketStep");
          final int _cursorIndexOfOrderPrice = d2.l.a.k(_cursor, "orderPrice");
          final int _cursorIndexOfAvailabilityText = d2.l.a.k(_cursor, "availabilityText");
          final int _cursorIndexOfAvailability = d2.l.a.k(_cursor, "availability");
          final int _cursorIndexOfPerUnitText = d2.l.a.k(_cursor, "perUnitText");
          final int _cursorIndexOfImagePreview = d2.l.a.k(_cursor, "imagePreview");
          final int _cursorIndexOfNameOptional = d2.l.a.k(_cursor, "nameOptional");
          final int _cursorIndexOfDepartment = d2.l.a.k(_cursor, "department");
          final int _cursorIndexOfMaxQuantity = d2.l.a.k(_cursor, "maxQuantity");
          final int _cursorIndexOfQuantity = d2.l.a.k(_cursor, "quantity");
          final int _cursorIndexOfIsDone = d2.l.a.k(_cursor, "isDone");
          final int _cursorIndexOfAddToListTimestamp = d2.l.a.k(_cursor, "addToListTimestamp");
          final int _cursorIndexOfDoneTimestamp = d2.l.a.k(_cursor, "doneTimestamp");
          final int _cursorIndexOfNameRequired = d2.l.a.k(_cursor, "nameRequired");
          final int _cursorIndexOfWeightText = d2.l.a.k(_cursor, "weightText");
          final int _cursorIndexOfCost = d2.l.a.k(_cursor, "cost");
          final int _cursorIndexOfPricePer = d2.l.a.k(_cursor, "pricePer");
          final int _cursorIndexOfInscriptionPossible = d2.l.a.k(_cursor, "inscriptionPossible");
          final int _cursorIndexOfInscriptions = d2.l.a.k(_cursor, "inscriptions");
          final int _cursorIndexOfIsFavorite = d2.l.a.k(_cursor, "isFavorite");
          final int _cursorIndexOfConditionText = d2.l.a.k(_cursor, "conditionText");
          final int _cursorIndexOfPreviousPrice = d2.l.a.k(_cursor, "previousPrice");
          final int _cursorIndexOfPackageType = d2.l.a.k(_cursor, "packageType");
          final int _cursorIndexOfUnitBasketText = d2.l.a.k(_cursor, "unitBasketText");
          final int _cursorIndexOfCategoryId = d2.l.a.k(_cursor, "categoryId");
          final int _cursorIndexOfOrderMinVolume = d2.l.a.k(_cursor, "orderMinVolume");
          final int _cursorIndexOfPromotionDescription = d2.l.a.k(_cursor, "promotionDescription");
          final int _cursorIndexOfIsAdult = d2.l.a.k(_cursor, "isAdult");
          final int _cursorIndexOfManufacture = d2.l.a.k(_cursor, "manufacture");
          final int _cursorIndexOfName = d2.l.a.k(_cursor, "name");
          final int _cursorIndexOfVendorCode = d2.l.a.k(_cursor, "vendorCode");
          final int _cursorIndexOfType = d2.l.a.k(_cursor, "type");
          final int _cursorIndexOfDiscountPercent = d2.l.a.k(_cursor, "discountPercent");
          final int _cursorIndexOfChipsText = d2.l.a.k(_cursor, "chipsText");
          final int _cursorIndexOfBadgeText = d2.l.a.k(_cursor, "badgeText");
          final int _cursorIndexOfBadgeTextAdditional = d2.l.a.k(_cursor, "badgeTextAdditional");
          final int _cursorIndexOfDateEnd = d2.l.a.k(_cursor, "dateEnd");
          final int _cursorIndexOfPriceComments = d2.l.a.k(_cursor, "priceComments");
          final int _cursorIndexOfOfferText = d2.l.a.k(_cursor, "offerText");
          final int _cursorIndexOfDeeplink = d2.l.a.k(_cursor, "deeplink");
          final int _cursorIndexOfBrandId = d2.l.a.k(_cursor, "brandId");
          final int _cursorIndexOfBrandName = d2.l.a.k(_cursor, "brandName");
          final List<LocalProduct> _result = new ArrayList<LocalProduct>(_cursor.getCount());
          // moveToNext visits each row once, starting from before the first row, and each pass
          // builds and appends one LocalProduct.
          while (_cursor.moveToNext()) {
            final LocalProduct _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Double _tmpBasketStep;
            if (_cursor.isNull(_cursorIndexOfBasketStep)) {
              _tmpBasketStep = null;
            } else {
              _tmpBasketStep = _cursor.getDouble(_cursorIndexOfBasketStep);
            }
            final Double _tmpOrderPrice;
            if (_cursor.isNull(_cursorIndexOfOrderPrice)) {
              _tmpOrderPrice = null;
            } else {
              _tmpOrderPrice = _cursor.getDouble(_cursorIndexOfOrderPrice);
            }
            final String _tmpAvailabilityText;
            if (_cursor.isNull(_cursorIndexOfAvailabilityText)) {
              _tmpAvailabilityText = null;
            } else {
              _tmpAvailabilityText = _cursor.getString(_cursorIndexOfAvailabilityText);
            }
            final boolean _tmpAvailability;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailability);
            _tmpAvailability = _tmp != 0;
            final String _tmpPerUnitText;
            if (_cursor.isNull(_cursorIndexOfPerUnitText)) {
              _tmpPerUnitText = null;
            } else {
              _tmpPerUnitText = _cursor.getString(_cursorIndexOfPerUnitText);
            }
            final String _tmpImagePreview;
            if (_cursor.isNull(_cursorIndexOfImagePreview)) {
              _tmpImagePreview = null;
            } else {
              _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
            }
            final String _tmpNameOptional;
            if (_cursor.isNull(_cursorIndexOfNameOptional)) {
              _tmpNameOptional = null;
            } else {
              _tmpNameOptional = _cursor.getString(_cursorIndexOfNameOptional);
            }
            final String _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            }
            final Double _tmpMaxQuantity;
            if (_cursor.isNull(_cursorIndexOfMaxQuantity)) {
              _tmpMaxQuantity = null;
            } else {
              _tmpMaxQuantity = _cursor.getDouble(_cursorIndexOfMaxQuantity);
            }
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsDone;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp_1 != 0;
            final long _tmpAddToListTimestamp;
            _tmpAddToListTimestamp = _cursor.getLong(_cursorIndexOfAddToListTimestamp);
            final long _tmpDoneTimestamp;
            _tmpDoneTimestamp = _cursor.getLong(_cursorIndexOfDoneTimestamp);
            final String _tmpNameRequired;
            if (_cursor.isNull(_cursorIndexOfNameRequired)) {
              _tmpNameRequired = null;
            } else {
              _tmpNameRequired = _cursor.getString(_cursorIndexOfNameRequired);
            }
            final String _tmpWeightText;
            if (_cursor.isNull(_cursorIndexOfWeightText)) {
              _tmpWeightText = null;
            } else {
              _tmpWeightText = _cursor.getString(_cursorIndexOfWeightText);
            }
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            final String _tmpPricePer;
            if (_cursor.isNull(_cursorIndexOfPricePer)) {
              _tmpPricePer = null;
            } else {
              _tmpPricePer = _cursor.getString(_cursorIndexOfPricePer);
            }
            final Boolean _tmpInscriptionPossible;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInscriptionPossible)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInscriptionPossible);
            }
            if (_tmp_2 == null) {
              _tmpInscriptionPossible = null;
            } else {
              _tmpInscriptionPossible = _tmp_2 != 0;
            }
            final List<String> _tmpInscriptions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInscriptions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInscriptions);
            }
            _tmpInscriptions = converters.toBadgesList(_tmp_3);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final String _tmpConditionText;
            if (_cursor.isNull(_cursorIndexOfConditionText)) {
              _tmpConditionText = null;
            } else {
              _tmpConditionText = _cursor.getString(_cursorIndexOfConditionText);
            }
            final Double _tmpPreviousPrice;
            if (_cursor.isNull(_cursorIndexOfPreviousPrice)) {
              _tmpPreviousPrice = null;
            } else {
              _tmpPreviousPrice = _cursor.getDouble(_cursorIndexOfPreviousPrice);
            }
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final String _tmpUnitBasketText;
            if (_cursor.isNull(_cursorIndexOfUnitBasketText)) {
              _tmpUnitBasketText = null;
            } else {
              _tmpUnitBasketText = _cursor.getString(_cursorIndexOfUnitBasketText);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final double _tmpOrderMinVolume;
            _tmpOrderMinVolume = _cursor.getDouble(_cursorIndexOfOrderMinVolume);
            final String _tmpPromotionDescription;
            if (_cursor.isNull(_cursorIndexOfPromotionDescription)) {
              _tmpPromotionDescription = null;
            } else {
              _tmpPromotionDescription = _cursor.getString(_cursorIndexOfPromotionDescription);
            }
            final Boolean _tmpIsAdult;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsAdult)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdult);
            }
            if (_tmp_5 == null) {
              _tmpIsAdult = null;
            } else {
              _tmpIsAdult = _tmp_5 != 0;
            }
            final String _tmpManufacture;
            if (_cursor.isNull(_cursorIndexOfManufacture)) {
              _tmpManufacture = null;
            } else {
              _tmpManufacture = _cursor.getString(_cursorIndexOfManufacture);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpVendorCode;
            if (_cursor.isNull(_cursorIndexOfVendorCode)) {
              _tmpVendorCode = null;
            } else {
              _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
            }
            final PromotionEntity _tmpPromotion;
            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDiscountPercent) && _cursor.isNull(_cursorIndexOfChipsText) && _cursor.isNull(_cursorIndexOfBadgeText) && _cursor.isNull(_cursorIndexOfBadgeTextAdditional) && _cursor.isNull(_cursorIndexOfDateEnd) && _cursor.isNull(_cursorIndexOfPriceComments) && _cursor.isNull(_cursorIndexOfOfferText) && _cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpPromotion = null;
            } else {
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final Integer _tmpDiscountPercent;
              if (_cursor.isNull(_cursorIndexOfDiscountPercent)) {
                _tmpDiscountPercent = null;
              } else {
                _tmpDiscountPercent = _cursor.getInt(_cursorIndexOfDiscountPercent);
              }
              final String _tmpChipsText;
              if (_cursor.isNull(_cursorIndexOfChipsText)) {
                _tmpChipsText = null;
              } else {
                _tmpChipsText = _cursor.getString(_cursorIndexOfChipsText);
              }
              final String _tmpBadgeText;
              if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                _tmpBadgeText = null;
              } else {
                _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
              }
              final String _tmpBadgeTextAdditional;
              if (_cursor.isNull(_cursorIndexOfBadgeTextAdditional)) {
                _tmpBadgeTextAdditional = null;
              } else {
                _tmpBadgeTextAdditional = _cursor.getString(_cursorIndexOfBadgeTextAdditional);
              }
              final LocalDateTime _tmpDateEnd;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfDateEnd)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfDateEnd);
              }
              // Converted only inside the promotion branch, so for a row without a promotion the
              // date converter is not called at all.
              _tmpDateEnd = converters.toLocalDateTime(_tmp_6);
              final List<String> _tmpPriceComments;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPriceComments)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPriceComments);
              }
              _tmpPriceComments = converters.toBadgesList(_tmp_7);
              final String _tmpOfferText;
              if (_cursor.isNull(_cursorIndexOfOfferText)) {
                _tmpOfferText = null;
              } else {
                _tmpOfferText = _cursor.getString(_cursorIndexOfOfferText);
              }
              final String _tmpDeeplink;
              if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                _tmpDeeplink = null;
              } else {
                _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
              }
              _tmpPromotion = new PromotionEntity(_tmpType,_tmpDiscountPercent,_tmpChipsText,_tmpBadgeText,_tmpBadgeTextAdditional,_tmpDateEnd,_tmpPriceComments,_tmpOfferText,_tmpDeeplink);
            }
            final BrandEntity _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrand = null;
            } else {
              final int _tmpBrandId;
              _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
              final String _tmpBrandName;
              if (_cursor.isNull(_cursorIndexOfBrandName)) {
                _tmpBrandName = null;
              } else {
                _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
              }
              _tmpBrand = new BrandEntity(_tmpBrandId,_tmpBrandName);
            }
            _item = new LocalProduct(_tmpId,_tmpBasketStep,_tmpOrderPrice,_tmpAvailabilityText,_tmpAvailability,_tmpPerUnitText,_tmpImagePreview,_tmpNameOptional,_tmpDepartment,_tmpMaxQuantity,_tmpQuantity,_tmpIsDone,_tmpAddToListTimestamp,_tmpDoneTimestamp,_tmpNameRequired,_tmpWeightText,_tmpCost,_tmpPricePer,_tmpInscriptionPossible,_tmpInscriptions,_tmpIsFavorite,_tmpConditionText,_tmpPreviousPrice,_tmpPromotion,_tmpPackageType,_tmpUnitBasketText,_tmpCategoryId,_tmpOrderMinVolume,_tmpPromotionDescription,_tmpBrand,_tmpIsAdult,_tmpManufacture,_tmpName,_tmpVendorCode);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Here the statement serves exactly one run, so d() is called right after the cursor
          // closes instead of being left to finalize.
          _statement.d();
        }
      }
    }, continuation);
  }

  @Override
  public Object getProductById(final String id, final d<? super LocalProduct> continuation) {
    final String _sql = "SELECT * FROM productsFromList WHERE id LIKE ?";
    // One placeholder, filled at position 1 by the branch below.
    final u _statement = u.c(_sql, 1);
    int _argIndex = 1;
    // A null id takes the null branch, and a non-null id is bound as text.
    if (id == null) {
      _statement.N0(_argIndex);
    } else {
      _statement.z(_argIndex, id);
    }
    // A fresh signal is created for this lookup only, as in getAllProducts.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return g.a(__db, false, _cancellationSignal, new Callable<LocalProduct>() {
      @Override
      public LocalProduct call() throws Exception {
        final Cursor _cursor = b.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = d2.l.a.k(_cursor, "id");
          final int _cursorIndexOfBasketStep = d2.l.a.k(_cursor, "basketStep");
          final int _cursorIndexOfOrderPrice = d2.l.a.k(_cursor, "orderPrice");
          final int _cursorIndexOfAvailabilityText = d2.l.a.k(_cursor, "availabilityText");
          final int _cursorIndexOfAvailability = d2.l.a.k(_cursor, "availability");
          final int _cursorIndexOfPerUnitText = d2.l.a.k(_cursor, "perUnitText");
          final int _cursorIndexOfImagePreview = d2.l.a.k(_cursor, "imagePreview");
          final int _cursorIndexOfNameOptional = d2.l.a.k(_cursor, "nameOptional");
          final int _cursorIndexOfDepartment = d2.l.a.k(_cursor, "department");
          final int _cursorIndexOfMaxQuantity = d2.l.a.k(_cursor, "maxQuantity");
          final int _cursorIndexOfQuantity = d2.l.a.k(_cursor, "quantity");
          final int _cursorIndexOfIsDone = d2.l.a.k(_cursor, "isDone");
          final int _cursorIndexOfAddToListTimestamp = d2.l.a.k(_cursor, "addToListTimestamp");
          final int _cursorIndexOfDoneTimestamp = d2.l.a.k(_cursor, "doneTimestamp");
          final int _cursorIndexOfNameRequired = d2.l.a.k(_cursor, "nameRequired");
          final int _cursorIndexOfWeightText = d2.l.a.k(_cursor, "weightText");
          final int _cursorIndexOfCost = d2.l.a.k(_cursor, "cost");
          final int _cursorIndexOfPricePer = d2.l.a.k(_cursor, "pricePer");
          final int _cursorIndexOfInscriptionPossible = d2.l.a.k(_cursor, "inscriptionPossible");
          final int _cursorIndexOfInscriptions = d2.l.a.k(_cursor, "inscriptions");
          final int _cursorIndexOfIsFavorite = d2.l.a.k(_cursor, "isFavorite");
          final int _cursorIndexOfConditionText = d2.l.a.k(_cursor, "conditionText");
          final int _cursorIndexOfPreviousPrice = d2.l.a.k(_cursor, "previousPrice");
          final int _cursorIndexOfPackageType = d2.l.a.k(_cursor, "packageType");
          final int _cursorIndexOfUnitBasketText = d2.l.a.k(_cursor, "unitBasketText");
          final int _cursorIndexOfCategoryId = d2.l.a.k(_cursor, "categoryId");
          final int _cursorIndexOfOrderMinVolume = d2.l.a.k(_cursor, "orderMinVolume");
          final int _cursorIndexOfPromotionDescription = d2.l.a.k(_cursor, "promotionDescription");
          final int _cursorIndexOfIsAdult = d2.l.a.k(_cursor, "isAdult");
          final int _cursorIndexOfManufacture = d2.l.a.k(_cursor, "manufacture");
          final int _cursorIndexOfName = d2.l.a.k(_cursor, "name");
          final int _cursorIndexOfVendorCode = d2.l.a.k(_cursor, "vendorCode");
          final int _cursorIndexOfType = d2.l.a.k(_cursor, "type");
          final int _cursorIndexOfDiscountPercent = d2.l.a.k(_cursor, "discountPercent");
          final int _cursorIndexOfChipsText = d2.l.a.k(_cursor, "chipsText");
          final int _cursorIndexOfBadgeText = d2.l.a.k(_cursor, "badgeText");
          final int _cursorIndexOfBadgeTextAdditional = d2.l.a.k(_cursor, "badgeTextAdditional");
          final int _cursorIndexOfDateEnd = d2.l.a.k(_cursor, "dateEnd");
          final int _cursorIndexOfPriceComments = d2.l.a.k(_cursor, "priceComments");
          final int _cursorIndexOfOfferText = d2.l.a.k(_cursor, "offerText");
          final int _cursorIndexOfDeeplink = d2.l.a.k(_cursor, "deeplink");
          final int _cursorIndexOfBrandId = d2.l.a.k(_cursor, "brandId");
          final int _cursorIndexOfBrandName = d2.l.a.k(_cursor, "brandName");
          final LocalProduct _result;
          // moveToFirst reads at most one row. When several rows match, only the first is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Double _tmpBasketStep;
            if (_cursor.isNull(_cursorIndexOfBasketStep)) {
              _tmpBasketStep = null;
            } else {
              _tmpBasketStep = _cursor.getDouble(_cursorIndexOfBasketStep);
            }
            final Double _tmpOrderPrice;
            if (_cursor.isNull(_cursorIndexOfOrderPrice)) {
              _tmpOrderPrice = null;
            } else {
              _tmpOrderPrice = _cursor.getDouble(_cursorIndexOfOrderPrice);
            }
            final String _tmpAvailabilityText;
            if (_cursor.isNull(_cursorIndexOfAvailabilityText)) {
              _tmpAvailabilityText = null;
            } else {
              _tmpAvailabilityText = _cursor.getString(_cursorIndexOfAvailabilityText);
            }
            final boolean _tmpAvailability;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfAvailability);
            _tmpAvailability = _tmp != 0;
            final String _tmpPerUnitText;
            if (_cursor.isNull(_cursorIndexOfPerUnitText)) {
              _tmpPerUnitText = null;
            } else {
              _tmpPerUnitText = _cursor.getString(_cursorIndexOfPerUnitText);
            }
            final String _tmpImagePreview;
            if (_cursor.isNull(_cursorIndexOfImagePreview)) {
              _tmpImagePreview = null;
            } else {
              _tmpImagePreview = _cursor.getString(_cursorIndexOfImagePreview);
            }
            final String _tmpNameOptional;
            if (_cursor.isNull(_cursorIndexOfNameOptional)) {
              _tmpNameOptional = null;
            } else {
              _tmpNameOptional = _cursor.getString(_cursorIndexOfNameOptional);
            }
            final String _tmpDepartment;
            if (_cursor.isNull(_cursorIndexOfDepartment)) {
              _tmpDepartment = null;
            } else {
              _tmpDepartment = _cursor.getString(_cursorIndexOfDepartment);
            }
            final Double _tmpMaxQuantity;
            if (_cursor.isNull(_cursorIndexOfMaxQuantity)) {
              _tmpMaxQuantity = null;
            } else {
              _tmpMaxQuantity = _cursor.getDouble(_cursorIndexOfMaxQuantity);
            }
            final double _tmpQuantity;
            _tmpQuantity = _cursor.getDouble(_cursorIndexOfQuantity);
            final boolean _tmpIsDone;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsDone);
            _tmpIsDone = _tmp_1 != 0;
            final long _tmpAddToListTimestamp;
            _tmpAddToListTimestamp = _cursor.getLong(_cursorIndexOfAddToListTimestamp);
            final long _tmpDoneTimestamp;
            _tmpDoneTimestamp = _cursor.getLong(_cursorIndexOfDoneTimestamp);
            final String _tmpNameRequired;
            if (_cursor.isNull(_cursorIndexOfNameRequired)) {
              _tmpNameRequired = null;
            } else {
              _tmpNameRequired = _cursor.getString(_cursorIndexOfNameRequired);
            }
            final String _tmpWeightText;
            if (_cursor.isNull(_cursorIndexOfWeightText)) {
              _tmpWeightText = null;
            } else {
              _tmpWeightText = _cursor.getString(_cursorIndexOfWeightText);
            }
            final Double _tmpCost;
            if (_cursor.isNull(_cursorIndexOfCost)) {
              _tmpCost = null;
            } else {
              _tmpCost = _cursor.getDouble(_cursorIndexOfCost);
            }
            final String _tmpPricePer;
            if (_cursor.isNull(_cursorIndexOfPricePer)) {
              _tmpPricePer = null;
            } else {
              _tmpPricePer = _cursor.getString(_cursorIndexOfPricePer);
            }
            final Boolean _tmpInscriptionPossible;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfInscriptionPossible)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfInscriptionPossible);
            }
            if (_tmp_2 == null) {
              _tmpInscriptionPossible = null;
            } else {
              _tmpInscriptionPossible = _tmp_2 != 0;
            }
            final List<String> _tmpInscriptions;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfInscriptions)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfInscriptions);
            }
            _tmpInscriptions = converters.toBadgesList(_tmp_3);
            final boolean _tmpIsFavorite;
            final int _tmp_4;
            _tmp_4 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_4 != 0;
            final String _tmpConditionText;
            if (_cursor.isNull(_cursorIndexOfConditionText)) {
              _tmpConditionText = null;
            } else {
              _tmpConditionText = _cursor.getString(_cursorIndexOfConditionText);
            }
            final Double _tmpPreviousPrice;
            if (_cursor.isNull(_cursorIndexOfPreviousPrice)) {
              _tmpPreviousPrice = null;
            } else {
              _tmpPreviousPrice = _cursor.getDouble(_cursorIndexOfPreviousPrice);
            }
            final String _tmpPackageType;
            if (_cursor.isNull(_cursorIndexOfPackageType)) {
              _tmpPackageType = null;
            } else {
              _tmpPackageType = _cursor.getString(_cursorIndexOfPackageType);
            }
            final String _tmpUnitBasketText;
            if (_cursor.isNull(_cursorIndexOfUnitBasketText)) {
              _tmpUnitBasketText = null;
            } else {
              _tmpUnitBasketText = _cursor.getString(_cursorIndexOfUnitBasketText);
            }
            final String _tmpCategoryId;
            if (_cursor.isNull(_cursorIndexOfCategoryId)) {
              _tmpCategoryId = null;
            } else {
              _tmpCategoryId = _cursor.getString(_cursorIndexOfCategoryId);
            }
            final double _tmpOrderMinVolume;
            _tmpOrderMinVolume = _cursor.getDouble(_cursorIndexOfOrderMinVolume);
            final String _tmpPromotionDescription;
            if (_cursor.isNull(_cursorIndexOfPromotionDescription)) {
              _tmpPromotionDescription = null;
            } else {
              _tmpPromotionDescription = _cursor.getString(_cursorIndexOfPromotionDescription);
            }
            final Boolean _tmpIsAdult;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsAdult)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsAdult);
            }
            if (_tmp_5 == null) {
              _tmpIsAdult = null;
            } else {
              _tmpIsAdult = _tmp_5 != 0;
            }
            final String _tmpManufacture;
            if (_cursor.isNull(_cursorIndexOfManufacture)) {
              _tmpManufacture = null;
            } else {
              _tmpManufacture = _cursor.getString(_cursorIndexOfManufacture);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpVendorCode;
            if (_cursor.isNull(_cursorIndexOfVendorCode)) {
              _tmpVendorCode = null;
            } else {
              _tmpVendorCode = _cursor.getString(_cursorIndexOfVendorCode);
            }
            final PromotionEntity _tmpPromotion;
            if (_cursor.isNull(_cursorIndexOfType) && _cursor.isNull(_cursorIndexOfDiscountPercent) && _cursor.isNull(_cursorIndexOfChipsText) && _cursor.isNull(_cursorIndexOfBadgeText) && _cursor.isNull(_cursorIndexOfBadgeTextAdditional) && _cursor.isNull(_cursorIndexOfDateEnd) && _cursor.isNull(_cursorIndexOfPriceComments) && _cursor.isNull(_cursorIndexOfOfferText) && _cursor.isNull(_cursorIndexOfDeeplink)) {
              _tmpPromotion = null;
            } else {
              final int _tmpType;
              _tmpType = _cursor.getInt(_cursorIndexOfType);
              final Integer _tmpDiscountPercent;
              if (_cursor.isNull(_cursorIndexOfDiscountPercent)) {
                _tmpDiscountPercent = null;
              } else {
                _tmpDiscountPercent = _cursor.getInt(_cursorIndexOfDiscountPercent);
              }
              final String _tmpChipsText;
              if (_cursor.isNull(_cursorIndexOfChipsText)) {
                _tmpChipsText = null;
              } else {
                _tmpChipsText = _cursor.getString(_cursorIndexOfChipsText);
              }
              final String _tmpBadgeText;
              if (_cursor.isNull(_cursorIndexOfBadgeText)) {
                _tmpBadgeText = null;
              } else {
                _tmpBadgeText = _cursor.getString(_cursorIndexOfBadgeText);
              }
              final String _tmpBadgeTextAdditional;
              if (_cursor.isNull(_cursorIndexOfBadgeTextAdditional)) {
                _tmpBadgeTextAdditional = null;
              } else {
                _tmpBadgeTextAdditional = _cursor.getString(_cursorIndexOfBadgeTextAdditional);
              }
              final LocalDateTime _tmpDateEnd;
              final String _tmp_6;
              if (_cursor.isNull(_cursorIndexOfDateEnd)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = _cursor.getString(_cursorIndexOfDateEnd);
              }
              _tmpDateEnd = converters.toLocalDateTime(_tmp_6);
              final List<String> _tmpPriceComments;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfPriceComments)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getString(_cursorIndexOfPriceComments);
              }
              _tmpPriceComments = converters.toBadgesList(_tmp_7);
              final String _tmpOfferText;
              if (_cursor.isNull(_cursorIndexOfOfferText)) {
                _tmpOfferText = null;
              } else {
                _tmpOfferText = _cursor.getString(_cursorIndexOfOfferText);
              }
              final String _tmpDeeplink;
              if (_cursor.isNull(_cursorIndexOfDeeplink)) {
                _tmpDeeplink = null;
              } else {
                _tmpDeeplink = _cursor.getString(_cursorIndexOfDeeplink);
              }
              _tmpPromotion = new PromotionEntity(_tmpType,_tmpDiscountPercent,_tmpChipsText,_tmpBadgeText,_tmpBadgeTextAdditional,_tmpDateEnd,_tmpPriceComments,_tmpOfferText,_tmpDeeplink);
            }
            final BrandEntity _tmpBrand;
            if (_cursor.isNull(_cursorIndexOfBrandId) && _cursor.isNull(_cursorIndexOfBrandName)) {
              _tmpBrand = null;
            } else {
              final int _tmpBrandId;
              _tmpBrandId = _cursor.getInt(_cursorIndexOfBrandId);
              final String _tmpBrandName;
              if (_cursor.isNull(_cursorIndexOfBrandName)) {
                _tmpBrandName = null;
              } else {
                _tmpBrandName = _cursor.getString(_cursorIndexOfBrandName);
              }
              _tmpBrand = new BrandEntity(_tmpBrandId,_tmpBrandName);
            }
            // Built with the same argument order as in the two list queries.
            _result = new LocalProduct(_tmpId,_tmpBasketStep,_tmpOrderPrice,_tmpAvailabilityText,_tmpAvailability,_tmpPerUnitText,_tmpImagePreview,_tmpNameOptional,_tmpDepartment,_tmpMaxQuantity,_tmpQuantity,_tmpIsDone,_tmpAddToListTimestamp,_tmpDoneTimestamp,_tmpNameRequired,_tmpWeightText,_tmpCost,_tmpPricePer,_tmpInscriptionPossible,_tmpInscriptions,_tmpIsFavorite,_tmpConditionText,_tmpPreviousPrice,_tmpPromotion,_tmpPackageType,_tmpUnitBasketText,_tmpCategoryId,_tmpOrderMinVolume,_tmpPromotionDescription,_tmpBrand,_tmpIsAdult,_tmpManufacture,_tmpName,_tmpVendorCode);
          } else {
            // No row matched, so null is the value produced. Callers must handle a missing
            // product.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the cursor closes, since this statement serves a single run.
          _statement.d();
        }
      }
    }, continuation);
  }

  /**
   * Returns an empty list; the one converter this class uses is created in its own constructor.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
