/*
 * Declares operations on a store addressed by path and key: putting values and Bundles, posting a
 * Bundle, counting, removing and listing entries, subscribing an observer to a subpath, and
 * reading everything as a map.
 */
package app.storage;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public interface SessionStore {
    public interface Subscription {
    }
  class Entry {
    public String key;
  }
    interface Observer {

    }
  void putValue(String path, String key, Object val);
  void putBundle(String path, String key, Bundle bData);
  public int count(String path);
  public void remove(Entry entry);
  public void postBundle(String path, String key, Bundle msg);
  public Subscription subscribe(String subpath, Observer observer);
  List<Entry> listEntries(String parent, String search);
  Map<String, Object> getAll(boolean includeBundles);
}
