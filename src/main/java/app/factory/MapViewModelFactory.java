/*
 * Creates ViewModels from a map of class-to-provider entries, trying the exact class first and
 * then the first entry whose class is a subtype of the requested one.
 */
package app.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * 基于 Map 的 ViewModel 工厂
 */
public final class MapViewModelFactory implements ViewModelProvider.Factory {

	public final Map<Class<? extends ViewModel>, Provider<ViewModel>> creators;

	public MapViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
		this.creators = creators;
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		Provider<ViewModel> creator = creators.get(modelClass);
		if (creator == null) {
			// 找子类型的 Creator
			for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : creators.entrySet()) {
				// Map iteration order decides which entry wins when several subtypes match.
				if (modelClass.isAssignableFrom(entry.getKey())) {
					creator = entry.getValue();
					break;
				}
			}
		}

		if (creator == null) {
			throw new IllegalArgumentException("unknown model class " + modelClass);
		}

		try {
			// Any failure from the provider is rethrown wrapped in a RuntimeException.
			return (T) creator.get();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
