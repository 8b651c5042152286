package com.obdafen.renrabex.ui;

import com.obdafen.renrabex.TestBackend;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

/**
 * Test helper: stands in for a presenter's screen. It records what the presenter tells it (the
 * arguments of each call, by method name), runs an action given for a call, and gives the
 * application as its context.
 */
public final class ScreenRecorder {
    private final Map<String, Object[]> calls = new HashMap<>();
    private final Map<String, Runnable> actions = new HashMap<>();

    public <T> T screen(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(this, args);
            }
            if (method.getName().equals("getViewContext")) {
                return RuntimeEnvironment.getApplication();
            }
            calls.put(method.getName(), args == null ? new Object[0] : args);
            Runnable action = actions.get(method.getName());
            if (action != null) {
                action.run();
            }
            return null;
        }));
    }

    public void on(String call, Runnable action) {
        actions.put(call, action);
    }

    public boolean told(String call) {
        return calls.containsKey(call);
    }

    /** Waits for the next call of that name and gives its arguments. */
    public Object[] await(String call) {
        return TestBackend.await(() -> calls.remove(call));
    }
}
