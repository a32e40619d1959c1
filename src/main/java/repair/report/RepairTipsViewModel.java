package repair.report;

import app.base.BaseViewModel;
import repository.RepairTipsRepository;

/**
 * No members; everything comes from BaseViewModel with this repository type.
 */
public final class RepairTipsViewModel extends BaseViewModel<RepairTipsRepository>
{
}
