package repair.report;

/**
 * Empty subclass; all behaviour comes from BasePresenter.
 */
public final class ReportRepairBasePresenter extends BasePresenter
{

}
