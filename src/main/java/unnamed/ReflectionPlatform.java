/*
 * Picks the runtime flavour once, at class load, and reports what it supports. A Dalvik VM gets
 * AndroidPlatform, which enables default-method support only from API 24 and posts callbacks to
 * the main thread. Any other VM gets lookup support with no callback executor. The useLookup flag
 * decides which call adapter and converter factories are returned. It also decides whether
 * interface default methods are detected and invoked.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.invoke.MethodHandles;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import javax.annotation.Nullable;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

import retrofit2.CallAdapter;
import retrofit2.Converter;

public class ReflectionPlatform {
  public static final ReflectionPlatform INSTANCE = createPlatform();

  public static ReflectionPlatform getInstance() {
    return INSTANCE;
  }

  public final boolean useLookup;
  /**
   * Null when useLookup is false or the (Class, int) constructor cannot be found;
   * invokeDefaultMethod then falls back to MethodHandles.lookup().
   */
  public final @Nullable Constructor<MethodHandles.Lookup> lookupConstructor;

  public ReflectionPlatform(boolean useLookup) {
    this.useLookup = useLookup;
    Constructor<MethodHandles.Lookup> constructor = null;
    if (useLookup) {
      try {
        constructor = MethodHandles.Lookup.class
            .getDeclaredConstructor(Class.class, int.class);
        constructor.setAccessible(true);
      } catch (NoClassDefFoundError | NoSuchMethodException ignored) {
      }
    }
    this.lookupConstructor = constructor;
  }

  public static ReflectionPlatform createPlatform() {
    if ("Dalvik".equals(System.getProperty("java.vm.name"))) {
      return new AndroidPlatform();
    }
    return new ReflectionPlatform(true);
  }

  public List<? extends CallAdapter.Factory> createCallAdapterFactories(@Nullable Executor callbackExecutor) {
    ExecutorCallAdapterFactory executorFactory = new ExecutorCallAdapterFactory(callbackExecutor);
    // With lookup support the default factory comes first and the executor factory second; without
    // it only the executor factory is returned.
    return useLookup
        ? Arrays.asList(new CallAdapter.Factory[]{DefaultCallAdapterFactory.INSTANCE, executorFactory})
        : Collections.singletonList(executorFactory);
  }

  public List<? extends Converter.Factory> createConverterFactories() {
    return useLookup
        ? Collections.singletonList(OptionalConverterFactory.INSTANCE)
        : Collections.<Converter.Factory>emptyList();
  }

  public int getDefaultMethodFlag() {
    // 1 when default methods are supported, otherwise 0.
    return useLookup ? 1 : 0;
  }

  @Nullable
  @IgnoreJRERequirement
  public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object,
      Object... args) throws Throwable {
    // Uses the private constructor with the mode marked trusted when it was found, otherwise the
    // public lookup. unreflectSpecial then binds the default body to object and calls it with
    // args.
    final MethodHandles.Lookup lookup = lookupConstructor != null
        ? lookupConstructor.newInstance(declaringClass, -1 /* trusted */)
        : MethodHandles.lookup();
    return lookup.unreflectSpecial(method, declaringClass).bindTo(object).invokeWithArguments(args);
  }

  @IgnoreJRERequirement
  public boolean isDefaultMethod(Method method) {
    return useLookup && method.isDefault();
  }

  @Nullable
  public Executor defaultCallbackExecutor() {
    return null;
  }

  /** Android platform; default-method lookup is enabled from API 24. */
  public static final class AndroidPlatform extends ReflectionPlatform {
    public AndroidPlatform() {
      // SDK_INT 24 (N) or higher enables lookup; older devices get only the executor adapter and
      // no converters.
      super(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N);
    }

    @Override
    public Executor defaultCallbackExecutor() {
      return new MainThreadExecutor();
    }

    @Override
    @Nullable
    public Object invokeDefaultMethod(Method method, Class<?> declaringClass, Object object,
        Object... args) throws Throwable {
      // API 24 and 25 detect default methods but refuse to invoke them; from 26 (O) the base
      // implementation runs.
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
        throw new UnsupportedOperationException("Calling default methods on API 24 and 25 is not "
            + "supported");
      }
      return super.invokeDefaultMethod(method, declaringClass, object, args);
    }

    public static final class MainThreadExecutor implements Executor {
      public final Handler handler = new Handler(Looper.getMainLooper());

      @Override public void execute(Runnable r) {
        // Each callback is queued on the main looper and runs later on the main thread, never
        // inline.
        handler.post(r);
      }
    }
  }
}
