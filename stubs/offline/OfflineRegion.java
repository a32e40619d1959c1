package offline;

import java.util.HashSet;
import java.util.Set;

/** Stand-in for the location SDK's downloaded offline region (SDK internals, not served): its code, grid origin and tiles. */
public class OfflineRegion {
    public String regionCode;
    public int blockSize;
    public int originX;
    public int originY;
    public Set<Integer> tiles = new HashSet<>();
}
