/*
 * Serves four unrelated roles chosen by the constructor and reuses the three untyped fields for
 * each: a cached string stored under a key, a uri record, per-index observation change tracking,
 * and an editor for one DiskLruCache entry. Each method casts the fields to the types its own
 * role's constructor stored, so calling a method meant for another role throws ClassCastException.
 * computeChanges locks this object, while getFile locks the owning cache.
 */
package app.data;

import android.content.SharedPreferences;
import android.net.Uri;

import app.cache.CacheEntry;
import app.cache.DiskLruCache;
import app.common.Preconditions;

import com.google.android.gms.internal.measurement.j2_2;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;

public final class DiskCacheEditor {
   public final Object holder;
   public Serializable state;
   public final Object owner;
   public boolean loaded;

   public DiskCacheEditor(com.google.android.gms.measurement.internal.c0_2 store, String key) {
      this.owner = store;
      Preconditions.checkNotEmpty(key);
      this.holder = key;
   }

   /**
    * The fifth argument is not stored, and the boolean goes into loaded.
    */
   public DiskCacheEditor(Uri uri, String label, String extra, boolean enabled, boolean ignored) {
      this.holder = uri;
      this.state = label;
      this.owner = extra;
      this.loaded = enabled;
   }

   /**
    * All three arrays share one length, so index i of counts, last-seen states and change codes
    * describes the same item.
    */
   public DiskCacheEditor(int size) {
      this.holder = new long[size];
      this.state = new boolean[size];
      this.owner = new int[size];
   }

   public DiskCacheEditor(DiskLruCache cache, CacheEntry entry) {
      this.owner = cache;
      this.holder = entry;
      boolean[] written;
      // Only entries that are not yet readable get a written-flag array, one slot per cache value;
      // readable entries leave state null.
      if (entry.readable) {
         written = null;
      } else {
         written = new boolean[cache.valueCount];
      }

      this.state = written;
   }

   public final void commit() throws IOException {
      DiskLruCache.completeEdit((DiskLruCache)this.owner, this, false);
   }

   public final File getFile() {
    synchronized((DiskLruCache) this.owner) {
        CacheEntry entry = (CacheEntry) this.holder;
        // An entry that no longer names this editor as its current one cannot be written through
        // it.
        if (entry.currentEditor != this) {
            throw new IllegalStateException();
        } else {
            if (!entry.readable) {
                ((boolean[]) this.state)[0] = true;
            }

            File file = entry.dirtyFiles[0];
            ((DiskLruCache) this.owner).directory.mkdirs();
            return file;
        }
    }
   }

   // Returns per index 0 (unchanged), 1 (now observed) or 2 (no longer observed), or null if nothing changed
   public final int[] computeChanges() {
      synchronized(this) {
         if (!this.loaded) {
            return null;
         }

         long[] counts = (long[])this.holder;
         for(int index = 0; index < counts.length; ++index) {
            boolean observed;
            // A positive count means observed; for example counts [3, 0] against states [false,
            // true] give changes [1, 2], and the states become [true, false].
            if (counts[index] > 0L) {
               observed = true;
            } else {
               observed = false;
            }

            boolean[] states = (boolean[])this.state;
            if (observed != states[index]) {
               int[] changes = (int[])this.owner;
               int change = 1;
               if (!observed) {
                  change = 2;
               }

               changes[index] = change;
            } else {
               ((int[])this.owner)[index] = 0;
            }

            states[index] = observed;
         }

         // Clearing loaded makes the next call return null until loaded is set again; the clone
         // keeps callers from altering the shared change array.
         this.loaded = false;
         return ((int[])this.owner).clone();
      }
   }

   public final j2_2 longPreference(String name, long value) {
      Long boxed = value;
      Object ignored = j2_2.g;
      return new j2_2(this, name, boxed, 0);
   }

   public final j2_2 stringPreference(String name, String value) {
      Object ignored = j2_2.g;
      return new j2_2(this, name, value, 3);
   }

   public final j2_2 booleanPreference(String name, boolean value) {
      Boolean boxed = value;
      Object ignored = j2_2.g;
      return new j2_2(this, name, boxed, 2);
   }

   public String getString() {
      // Reads the value once under the holder key with a null default, then serves the cached
      // state.
      if (!this.loaded) {
         this.loaded = true;
         this.state = ((com.google.android.gms.measurement.internal.c0_2)this.owner).n().getString((String)this.holder, (String)null);
      }

      return (String)this.state;
   }

   public void setString(String value) {
      SharedPreferences.Editor editor = ((com.google.android.gms.measurement.internal.c0_2)this.owner).n().edit();
      editor.putString((String)this.holder, value);
      editor.apply();
      // Keeps the cached copy in step with the write, so a loaded getString returns the new value.
      this.state = value;
   }
}
