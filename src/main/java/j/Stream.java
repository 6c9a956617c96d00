/*
 * Declares a raw, non-generic stream interface extending BaseStream, so elements travel as Object
 * and callers cast them. Its Predicate parameters use the j$ Predicate, while every other function
 * parameter is a java.util.function type. Results come back as java.util.Optional, Object arrays,
 * the primitive stream types, counts, booleans or plain Objects.
 */
package j$.util.stream;

import java.util.Optional;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.BinaryOperator;
import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.IntFunction;
import j$.util.function.Predicate;
import java.util.function.Supplier;
import java.util.function.ToDoubleFunction;
import java.util.function.ToIntFunction;
import java.util.function.ToLongFunction;

import java.util.Comparator;

public interface Stream extends BaseStream {
  boolean T(Predicate paramPredicate);
  
  boolean a(Predicate paramPredicate);
  
  /**
   * Two collect forms: one takes a Collector, such as the one Collectors.joining builds, and the
   * other takes a supplier with two BiConsumers.
   */
  Object collect(Collector paramCollector);
  
  Object collect(Supplier paramSupplier, BiConsumer paramBiConsumer1, BiConsumer paramBiConsumer2);
  
  long count();
  
  Stream distinct();
  
  Stream filter(Predicate paramPredicate);
  
  Optional findAny();
  
  Optional findFirst();
  
  Stream o(Function paramFunction);
  
  DoubleStream flatMapToDouble(Function paramFunction);
  
  IntStream flatMapToInt(Function paramFunction);
  
  LongStream flatMapToLong(Function paramFunction);
  
  void forEach(Consumer paramConsumer);
  
  void forEachOrdered(Consumer paramConsumer);
  
  Stream limit(long paramLong);
  
  Stream q(Function paramFunction);
  
  DoubleStream mapToDouble(ToDoubleFunction paramToDoubleFunction);
  
  IntStream mapToInt(ToIntFunction paramToIntFunction);
  
  LongStream mapToLong(ToLongFunction paramToLongFunction);
  
  Optional max(Comparator paramComparator);
  
  Optional min(Comparator paramComparator);
  
  boolean b0(Predicate paramPredicate);
  
  Stream peek(Consumer paramConsumer);
  
  /**
   * The reduce overloads differ by identity: without one the result is wrapped in an Optional,
   * with one it is returned as a plain Object.
   */
  Optional reduce(BinaryOperator paramBinaryOperator);
  
  Object reduce(Object paramObject, BiFunction paramBiFunction, BinaryOperator paramBinaryOperator);
  
  Object reduce(Object paramObject, BinaryOperator paramBinaryOperator);
  
  Stream skip(long paramLong);
  
  Stream sorted();
  
  Stream sorted(Comparator paramComparator);
  
  Object[] toArray();
  
  Object[] toArray(IntFunction paramIntFunction);
}
