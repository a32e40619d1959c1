/*
 * Adds nothing to BaseViewModel over ApiHolder; all behaviour is inherited.
 */
package repair.report;

import app.base.BaseViewModel;
import data.fetch.ApiHolder;

public final class RepairTipsViewModel extends BaseViewModel<ApiHolder>
{
}
