/*
 * Resolves drawable names to resource ids, caching each lookup in the entries map, and turns ids
 * into res: URIs. The same map also holds groups of string key-value pairs added with putEntry,
 * and snapshot returns read-only copies of those groups. A shared instance is created lazily in
 * mode 0.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class ResourceResolver
{
    public static volatile ResourceResolver instance;
    public final AbstractMap entries;
    
    // mode 2 uses a concurrent map, any other mode a plain one
    public ResourceResolver(final int mode) {
        if (mode != 1) {
            if (mode != 2) {
                this.entries = new HashMap<Object, Object>();
                return;
            }
            this.entries = new ConcurrentHashMap<Object, Object>();
            return;
        }
        this.entries = new HashMap<Object, Object>();
    }
    
    public static ResourceResolver getInstance() {
        // Double-checked creation: the volatile field lets threads see a fully built instance, and
        // the second check under the lock stops two threads from each creating one.
        if (ResourceResolver.instance == null) {
            synchronized (ResourceResolver.class) {
                if (ResourceResolver.instance == null) {
                    ResourceResolver.instance = new ResourceResolver(0);
                }
            }
        }
        return ResourceResolver.instance;
    }
    
    public final int resolveDrawableId(final Context context, final String name) {
        if (name == null || name.isEmpty()) {
            return 0;
        }
        // Lowercases and swaps hyphens for underscores, e.g. "Ic-Home" becomes "ic_home", so
        // cached keys match resource naming.
        final String normalized = name.toLowerCase(Locale.ROOT).replace("-", "_");
        try {
            // Purely numeric names are taken as ids directly, e.g. "123" returns 123, and are
            // never cached.
            return Integer.parseInt(normalized);
        }
        catch (NumberFormatException ex) {
            int cached;
            // Check and insert happen under one lock so concurrent callers do not both query
            // resources; getIdentifier returns 0 for an unknown name, and that 0 is cached too.
            synchronized (this) {
                if (!this.entries.containsKey(normalized)) {
                    final int identifier = context.getResources().getIdentifier(normalized, "drawable", context.getPackageName());
                    this.entries.put(normalized, identifier);
                    return identifier;
                }
                cached = (Integer) this.entries.get(normalized);
            }
            return cached;
        }
    }
    
    public final Uri resolveResourceUri(final Context context, final String name) {
        final int drawableId = this.resolveDrawableId(context, name);
        Uri uri;
        // Only a positive id produces a URI; 0 from an unknown or empty name yields Uri.EMPTY.
        if (drawableId > 0) {
            uri = new Uri.Builder().scheme("res").path(String.valueOf(drawableId)).build();
        }
        else {
            uri = Uri.EMPTY;
        }
        return uri;
    }
    
    public final void putEntry(final String key, final String group, final String value) {
        // The group's inner map is created on first use, so later keys in the same group share it.
        if (!this.entries.containsKey(group)) {
            this.entries.put(group, new HashMap<>());
        }
        ((Map) this.entries.get(group)).put(key, value);
    }
    
    public final NestedMapHolder snapshot() {
        final HashMap map = new HashMap<>();
        // Each group's map is copied and wrapped read-only, so later putEntry calls do not show in
        // a snapshot already taken.
        for (final Map.Entry entry : (Set<Map.Entry>) this.entries.entrySet()) {
            final String key = (String) entry.getKey();
            final Map value = (Map) entry.getValue();
            map.put(key, Collections.unmodifiableMap(new HashMap<>(value)));
        }
        final Map unmodifiable = Collections.unmodifiableMap(map);
        final NestedMapHolder holder = new NestedMapHolder(0);
        holder.values = unmodifiable;
        return holder;
    }
}
