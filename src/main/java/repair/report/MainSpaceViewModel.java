package repair.report;

import report.SpaceViewModel;

/**
 * Empty subclass; all behaviour comes from SpaceViewModel.
 */
public final class MainSpaceViewModel extends SpaceViewModel
{

}
