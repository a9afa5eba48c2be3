/*
 * Hilt base for the session detail screen: it lazily builds one ActivityComponentManager per
 * activity, supplies Hilt's view model factory, and injects the activity from that component in
 * onCreate before the base class's onCreate runs.
 */
package app.session.detail;

import app.observers.BaseActivity;

import android.os.Bundle;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.internal.GeneratedComponentManager;

import com.torritra.ui.activity.session.SessionDetailActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class SessionDetailBaseActivity<T extends ViewDataBinding> extends BaseActivity<T> implements GeneratedComponentManager<Object> {
   public volatile ActivityComponentManager componentInstance;
   public final Object componentLock = new Object();

   public SessionDetailBaseActivity(String s) {
      super(s);
   }

   @Override
   public final Object generatedComponent() {
      // Double-checked locking: the volatile field lets later calls skip the lock, and the second
      // null check inside it stops two threads from each creating a manager.
      if (componentInstance == null) {
         synchronized(componentLock) {
            if (componentInstance == null) {
               componentInstance = new ActivityComponentManager(this);
            }
         }
      }

      return componentInstance.generatedComponent();
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
      // Falls back to the inherited factory when Hilt supplies none.
      if (factory != null) {
         return factory;
      } else {
         return super.getDefaultViewModelProviderFactory();
      }
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      ((SessionDetailActivityInjector) this.generatedComponent()).injectSessionDetailActivity((SessionDetailActivity) this);
      // Injection runs first, so injected fields are already set when the base onCreate runs.
      super.onCreate(savedInstanceState);
   }
}
