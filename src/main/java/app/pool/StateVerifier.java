/*
 * Tracks whether a pooled object has been released, so that code still holding it can fail fast
 * instead of using it. The pool wrapper in FactoryPools sets the flag on release and clears it on
 * acquire, and callers check it with throwIfReleased. create picks one of two variants from the
 * constant DEBUG flag. Both variants keep their state in a single volatile field, written by
 * setReleased and read by throwIfReleased.
 */
package app.pool;

import androidx.annotation.NonNull;

/**
 * 对象状态验证器
 * 用于验证对象是否已被释放，防止使用已释放的对象
 * 提供两种实现：轻量级的布尔验证器和调试用的异常验证器
 */
public abstract class StateVerifier {
  // 调试开关，设置为 true 时启用详细的状态验证
  public static final boolean DEBUG = false;

  /**
   * 创建状态验证器
   * 根据 DEBUG 设置返回不同类型的验证器
   * @return 状态验证器实例
   */
  @NonNull
  public static StateVerifier create() {
    // DEBUG is a false constant, so every call currently returns a BooleanVerifier.
    if (DEBUG) {
      return new app.pool.StateVerifier.DebugVerifier();
    } else {
      return new app.pool.StateVerifier.BooleanVerifier();
    }
  }

  /**
   * 私有构造函数，防止直接实例化
   */
  private StateVerifier() {
  }

  /**
   * 设置对象的释放状态
   * @param isReleased 是否已释放
   */
  public abstract void setReleased(boolean isReleased);

  /**
   * 检查对象是否已释放
   * 如果已释放则抛出异常
   */
  public abstract void throwIfReleased();

  /**
   * 轻量级状态验证器
   * 使用布尔值标记对象状态
   */
  public static class BooleanVerifier extends app.pool.StateVerifier {
    public volatile boolean isReleased; // 使用 volatile 确保多线程可见性

    @Override
    public void throwIfReleased() {
      // A new verifier starts unreleased because the field defaults to false, so this throws only
      // between setReleased(true) and the next setReleased(false).
      if (isReleased) {
        throw new IllegalStateException("Already released");
      }
    }

    @Override
    public void setReleased(boolean isReleased) {
      this.isReleased = isReleased;
    }
  }

  /**
   * 调试用状态验证器
   * 使用异常堆栈记录释放位置，便于调试
   */
  public static class DebugVerifier extends app.pool.StateVerifier {
    public volatile RuntimeException exceptionOnReset; // 记录释放时的堆栈

    @Override
    public void throwIfReleased() {
      if (exceptionOnReset != null) {
        throw new IllegalStateException("Already released", exceptionOnReset);
      }
    }

    @Override
    public void setReleased(boolean isReleased) {
      if (isReleased) {
        // Building the exception here captures the stack of the releasing call, which a later
        // failure attaches as its cause.
        exceptionOnReset = new RuntimeException("Released");
      } else {
        exceptionOnReset = null;
      }
    }
  }
}
