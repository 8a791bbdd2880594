/*
 * Fills ARouter's Warehouse indexes by reflection from the generated per-module classes. For each
 * module name, registerModules builds the Root, Providers and Interceptors class names and loads
 * into the matching index whichever of them exist.
 */
package com.alibaba.android.arouter.core;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

/**
 * Loads the route tables that arouter-compiler generated, so that ARouter.init need not scan dex
 * files (which finds nothing off a device). Call before ARouter.init.
 */
public final class ARouterRegistry {
    /**
     * With module app, the Root class becomes
     * com.alibaba.android.arouter.routes.ARouter$$Root$$app.
     */
    private static final String ROUTES = "com.alibaba.android.arouter.routes.ARouter$$";

    private ARouterRegistry() {
    }

    /**
     * Calls are serialised, so two callers never load into the static Warehouse indexes at the
     * same time.
     */
    public static synchronized void registerModules(String... modules) {
        for (String module : modules) {
            IRouteRoot root = create(ROUTES + "Root$$" + module);
            if (root != null) root.loadInto(Warehouse.groupsIndex);
            IProviderGroup providers = create(ROUTES + "Providers$$" + module);
            if (providers != null) providers.loadInto(Warehouse.providersIndex);
            IInterceptorGroup interceptors = create(ROUTES + "Interceptors$$" + module);
            if (interceptors != null) interceptors.loadInto(Warehouse.interceptorsIndex);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T> T create(String className) {
        // A missing class means the module has no table of that kind, and it is skipped. A class
        // that exists but cannot be created through a public no-argument constructor stops with an
        // IllegalStateException naming it.
        try {
            return (T) Class.forName(className).getConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className, e);
        }
    }
}
