/* Stand-in for Bukkit's PluginManager: plug-ins by name, and the @EventHandler methods of their listeners. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;

public class PluginManager {
	public final Map<String, Plugin> plugins = new HashMap<String, Plugin>();
	private final List<Object[]> handlers = new ArrayList<Object[]>();

	public void registerEvents(Listener listener, Plugin plugin) {
		// Only public methods are scanned; Bukkit also picks up the class's own non-public
		// @EventHandler methods.
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class)) {
				method.setAccessible(true);
				handlers.add(new Object[] { plugin, listener, method });
			}
		}
		Collections.sort(handlers, new Comparator<Object[]>() {
			public int compare(Object[] a, Object[] b) {
				return handler(a).priority().compareTo(handler(b).priority());
			}
		});
	}

	private static EventHandler handler(Object[] registered) {
		return ((Method) registered[2]).getAnnotation(EventHandler.class);
	}

	public void callEvent(Event event) {
		for (Object[] registered : new ArrayList<Object[]>(handlers)) {
			Method method = (Method) registered[2];
			if (method.getParameterTypes()[0].isInstance(event) && !(event.isCancelled() && handler(registered).ignoreCancelled())) {
				try {
					method.invoke(registered[1], event);
				} catch (InvocationTargetException e) {
					throw new RuntimeException(e.getCause());
				} catch (IllegalAccessException e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	public void unregisterAll(Plugin plugin) {
		for (int i = handlers.size() - 1; i >= 0; i--) {
			if (handlers.get(i)[0] == plugin) {
				handlers.remove(i);
			}
		}
	}

	public Plugin getPlugin(String name) {
		return plugins.get(name);
	}
}
