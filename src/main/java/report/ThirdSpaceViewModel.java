package report;

/**
 * The third space level's view model; all it does is SpaceViewModel's.
 */
public final class ThirdSpaceViewModel extends SpaceViewModel {
}
