/*
 * Plain holder pairing a map of Version to ModelBinder with a PluginDelegate.
 */
package app.model;

import com.autonavi.aps.protocol.aps.common.enums.Version;

import java.util.Map;

import app.ui.base.ModelBinder;
import plugin.PluginDelegate;

public final class ApsResult {
	public Map<Version, ModelBinder> byVersion;
	public PluginDelegate cacheInfo;
}
