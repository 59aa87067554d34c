/*
 * Pairs a theme's block location with its command text; equality and hashing come from Location.
 */
package VelroLia;

import org.bukkit.Location;
import org.bukkit.World;

public class SummerThemeLocation extends Location {
    
    private String command;
    
    public SummerThemeLocation(World world, int x, int y, int z, String command) {
        super(world, x, y, z);
        
        this.command = command;
    }
    
    public String getCommand() {
        return command;
    }
    
}
