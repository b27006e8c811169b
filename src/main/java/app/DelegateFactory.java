/*
 * Dagger-style provider for a performance delegate built from a Firebase performance module. Both
 * get and the instance create route through the static provideDelegate, which passes the module's
 * value through ProvisionChecks.checkNotNull before returning it.
 */
package app;

import com.google.firebase.perf.injection.modules.FirebasePerformanceModule;

public final class DelegateFactory implements ValueSupplier
{
	private final FirebasePerformanceModule module;
	
	@Override
	public Object get()
	{
		return create();
	}
	
	public DelegateFactory(FirebasePerformanceModule module)
	{
		this.module = module;
	}
	
	public PerformanceDelegate create()
	{
		// Kept static so generated code can call it without a factory instance.
		return DelegateFactory.provideDelegate(module);
	}
	
	public static DelegateFactory create(FirebasePerformanceModule module)
	{
		return new DelegateFactory(module);
	}
	
	public static PerformanceDelegate provideDelegate(FirebasePerformanceModule instance)
	{
		return ProvisionChecks.checkNotNull(instance.valueOf(), "Cannot return null from a non-@Nullable @Provides method");
	}
}
