package app.pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools.Pool;
import androidx.core.util.Pools.SimplePool;
import androidx.core.util.Pools.SynchronizedPool;

import java.util.ArrayList;
import java.util.List;

/**
 * 对象池工具类
 * 用于创建和管理对象池，提供对象的复用，减少垃圾回收压力
 */
public final class FactoryPools {

  public static final String TAG = "FactoryPools";
  /**
   * This caps how many idle instances a pool keeps, not how many can exist. Acquire keeps creating
   * new ones while the pool is empty.
   */
  public static final int DEFAULT_POOL_SIZE = 20; // 默认池大小

  /**
   * 对象池包装类
   * 池中无对象时通过工厂创建，释放时先重置对象
   */
  public static final class FactoryPool<T> implements Pool<T> {

    /**
     * The underlying pool only stores idle instances. This wrapper adds creation, state marking
     * and resetting around it.
     */
    public final Pool<T> pool; // 底层对象池
    public final Factory<T> factory; // 对象工厂
    public final Resetter<T> resetter; // 对象重置器

    /**
     * 构造函数
     * @param pool 底层对象池
     * @param factory 对象工厂
     * @param resetter 对象重置器
     */
    public FactoryPool(@NonNull Pool<T> pool, @NonNull Factory<T> factory,
                @NonNull Resetter<T> resetter) {
      this.pool = pool;
      this.factory = factory;
      this.resetter = resetter;
    }

    @Override
    public T acquire() {
      // An empty underlying pool returns null, which is the signal to build a fresh instance.
      T result = pool.acquire(); // 从池中获取对象
      if (result == null) {
        result = factory.create(); // 如果池中没有对象，创建新对象
        if (Log.isLoggable(TAG, Log.VERBOSE)) {
          Log.v(TAG, "Created new " + result.getClass());
        }
      }
      // Every handed-out Poolable is marked live again, so throwIfReleased on its verifier passes
      // until the next release.
      if (result instanceof app.pool.FactoryPools.Poolable) {
        ((app.pool.FactoryPools.Poolable) result).getVerifier().setReleased(false);
      }
      return result;
    }

    @Override
    public boolean release(@NonNull T instance) {
      // The object is marked released before it is reset, so later use is caught even if the
      // underlying pool declines to keep it.
      if (instance instanceof app.pool.FactoryPools.Poolable) {
        ((app.pool.FactoryPools.Poolable) instance).getVerifier().setReleased(true);
      }
      resetter.reset(instance); // 重置对象
      // This returns false when the underlying pool is full. The instance is then already reset
      // and marked released but is not kept.
      return pool.release(instance); // 释放到底层池
    }
  }

  /**
   * 创建默认的 Resetter 实现
   * 不执行任何操作
   * @param <T> 对象类型
   * @return 默认的 Resetter 实例
   */
  @NonNull
  public static <T> Resetter<T> build() {
    // One shared no-op instance serves every type. The unchecked cast holds at runtime because
    // reset never reads its argument.
    @SuppressWarnings("unchecked")
    app.pool.FactoryPools.Resetter<T> result = (app.pool.FactoryPools.Resetter<T>) NO_OP_RESETTER;
    return result;
  }

  public static final app.pool.FactoryPools.Resetter<Object> NO_OP_RESETTER =
      new app.pool.FactoryPools.Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
          // Do nothing.
        }
      };

  /**
   * 创建对象池（使用默认重置器）
   * @param pool 底层对象池
   * @param factory 对象工厂
   * @param <T> 对象类型
   * @return 对象池实例
   */
  @NonNull
  public static <T extends app.pool.FactoryPools.Poolable> Pool<T> wrap(@NonNull Pool<T> pool,
                                                                        @NonNull app.pool.FactoryPools.Factory<T> factory) {
    // Only Poolable types get this shortcut. Other types must pass a Resetter explicitly.
    return wrap(pool, factory, FactoryPools.<T>build());
  }

  /**
   * 创建对象池
   * @param pool 底层对象池
   * @param factory 对象工厂
   * @param resetter 对象重置器
   * @param <T> 对象类型
   * @return 对象池实例
   */
  @NonNull
  public static <T> Pool<T> wrap(@NonNull Pool<T> pool, @NonNull Factory<T> factory,
                                 @NonNull Resetter<T> resetter) {
    return new FactoryPool<>(pool, factory, resetter);
  }

  /**
   * 创建简单对象池
   * @param size 池大小
   * @param factory 对象工厂
   * @param <T> 对象类型
   * @return 简单对象池实例
   */
  @NonNull
  public static <T extends app.pool.FactoryPools.Poolable> Pool<T> simple(int size,
                                                                          @NonNull Factory<T> factory) {
    // SimplePool is not synchronized, so a pool built here belongs to one thread; threadSafe gives
    // the synchronized variant.
    return wrap(new SimplePool<T>(size), factory);
  }

  /**
   * 创建同步对象池
   * @param size 池大小
   * @param factory 对象工厂
   * @param <T> 对象类型
   * @return 同步对象池实例
   */
  @NonNull
  public static <T extends app.pool.FactoryPools.Poolable> Pool<T> threadSafe(int size,
                                                                              @NonNull Factory<T> factory) {
    return app.pool.FactoryPools.<T>wrap(new SynchronizedPool<T>(size), factory);
  }

  /**
   * 创建默认大小的列表对象池
   * @param <T> 列表元素类型
   * @return 列表对象池实例
   */
  @NonNull
  public static <T> Pool<List<T>> list() {
    return list(DEFAULT_POOL_SIZE);
  }

  /**
   * 创建指定大小的列表对象池
   * 用于复用 ArrayList 实例
   * @param size 池大小
   * @param <T> 列表元素类型
   * @return 列表对象池实例
   */
  @NonNull
  public static <T> Pool<List<T>> list(int size) {
    // Lists are cleared on release, so an acquired list always starts empty. The synchronized pool
    // lets several threads share it.
    return wrap(
        new SynchronizedPool<List<T>>(size),
        new Factory<List<T>>() {
          @Override
          public List<T> create() {
            return new ArrayList<>();
          }
        },
        new Resetter<List<T>>() {
          @Override
          public void reset(@NonNull List<T> object) {
            object.clear();
          }
        });
  }

  /**
   * 可放入对象池的对象，提供状态验证器
   */
  public interface Poolable {
    @NonNull
    StateVerifier getVerifier();
  }

  /**
   * 对象释放回池前的重置器
   */
  public interface Resetter<T> {
    void reset(@NonNull T object);
  }

  /**
   * 池中无可用对象时创建新对象的工厂
   */
  public interface Factory<T> {
    T create();
  }
}
