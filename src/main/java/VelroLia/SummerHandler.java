/*
 * Keeps track of claimable theme blocks. It holds a shared list built from plugin config entries
 * of the form "world:x:y:z:commands", and a per-online-player list of the themes that player has
 * not yet claimed. Each player's list is rebuilt from a YAML file under playerSummerThemes named
 * by their UUID. A main-hand right click on a registered block runs its console commands once per
 * player, records the claim in that player's file and drops it from their unclaimed list. Players
 * with the configured permission add a theme by placing a specially named skull and remove one by
 * breaking it. Both actions update the config and then rebuild every online player's unclaimed
 * list from the shared list.
 */
package VelroLia;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.properties.Property;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.Skull;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerKickEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.meta.SkullMeta;

public class SummerHandler implements Listener {
    
    /**
     * Keyed by the Player object. An entry is created on join, reload, place or break, and removed
     * on quit or kick. Each list starts as a copy of availableSummerThemes minus the player's
     * saved claims.
     */
    private static Map<Player, List<SummerThemeLocation>> unclaimedSummerThemes = new HashMap<>();
    /**
     * Registered theme blocks whose world is loaded. It is replaced as a whole by loadSummerThemes
     * and edited in place by placeThemes and breakThemes.
     */
    private static List<SummerThemeLocation> availableSummerThemes = new ArrayList<>();
    
    // Minor server version, e.g. 13 for 1.13.2
    static int versionId = Integer.parseInt(Bukkit.getBukkitVersion().split("-")[0].replace(".", "#").split("#")[1]);
    
    /**
     * Rebuilds the shared list from config and then each online player's unclaimed list. The order
     * matters because the per-player lists are copied from the shared one.
     */
    public static void loadSummerThemes() {
        availableSummerThemes = new ArrayList<>();
        
        File playerFolder = new File(Main.getInstance().getDataFolder(), "playerSummerThemes");
        if (!playerFolder.exists()) {
            playerFolder.mkdirs();
        }
        
        // For example "world:10:64:-5:say hi" gives the command "say hi". Only the leading
        // coordinate prefix is stripped, so the command may itself contain colons. A non-integer
        // coordinate makes Integer.valueOf throw.
        for (String theme : Main.getInstance().getConfig().getStringList("SummerThemesLocations")) {
            String world = theme.split(":")[0];
            String x = theme.split(":")[1];
            String y = theme.split(":")[2];
            String z = theme.split(":")[3];
            String command = theme.replaceFirst(world + ":" + x + ":" + y + ":" + z + ":", "");
            
            World bukkitWorld = Bukkit.getWorld(world);
            
            // Entries naming a world that is not loaded are skipped and do not count toward the
            // total.
            if (bukkitWorld != null) {
                SummerThemeLocation location = new SummerThemeLocation(bukkitWorld, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z), command);
                availableSummerThemes.add(location);
            }
        }
        
        // Per-player lists are copies, so they must be rebuilt after the shared list changes.
        for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
            loadPlayerSummerThemes(onlinePlayer);
        }
        
    }
    
    /**
     * Replaces the player's unclaimed list with a fresh copy of all registered themes, then
     * removes each theme recorded in the player's file. A missing file means nothing has been
     * claimed yet, and an empty file is created for that player.
     */
    private static void loadPlayerSummerThemes(Player player) {
        if (unclaimedSummerThemes.containsKey(player)) {
            unclaimedSummerThemes.remove(player);
        }
        
        File playerFile = new File(Main.getInstance().getDataFolder(), "playerSummerThemes/" + player.getUniqueId().toString());
        
        if (!playerFile.exists()) {
            List<SummerThemeLocation> themeLocations = new ArrayList<>();
            themeLocations.addAll(availableSummerThemes);
            
            unclaimedSummerThemes.put(player, themeLocations);
        
            try {
                playerFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            List<SummerThemeLocation> themeLocations = new ArrayList<>();
            themeLocations.addAll(availableSummerThemes);
            
            unclaimedSummerThemes.put(player, themeLocations);
            
            FileConfiguration playerConfiguration = YamlConfiguration.loadConfiguration(playerFile);
            
            for (String theme : playerConfiguration.getStringList("SummerThemesLocations")) {
                String world = theme.split(":")[0];
                String x = theme.split(":")[1];
                String y = theme.split(":")[2];
                String z = theme.split(":")[3];
                String command = theme.replaceFirst(world + ":" + x + ":" + y + ":" + z + ":", "");
                
                World bukkitWorld = Bukkit.getWorld(world);
                
                if (bukkitWorld != null) {
                    SummerThemeLocation location = new SummerThemeLocation(bukkitWorld, Integer.valueOf(x), Integer.valueOf(y), Integer.valueOf(z), command);
                    // SummerThemeLocation declares no equals, so this uses the one inherited from
                    // Location. The stored command text plays no part in the match.
                    unclaimedSummerThemes.get(player).remove(location);
                }
            }
            
        }
    }
    
    /**
     * Deletes the exact world:x:y:z:command string of a removed theme from every player file,
     * whether the player is online or not. Each file is rewritten even when nothing changed. A
     * match requires the same command text that interact wrote when the claim was made.
     */
    public void unloadPlayerSummerThemes(SummerThemeLocation themeLocation) {
        for (File file : new File(Main.getInstance().getDataFolder(), "/playerSummerThemes").listFiles()) {
            FileConfiguration playerConfiguration = YamlConfiguration.loadConfiguration(file);
            
            List<String> playerThemes = playerConfiguration.getStringList("SummerThemesLocations");
            
            String path = themeLocation.getWorld().getName() + ":" + themeLocation.getBlockX() + ":" + themeLocation.getBlockY() + ":" + themeLocation.getBlockZ() + ":" + themeLocation.getCommand();
            
            if (playerThemes.contains(path)) {
                // List.remove drops only the first occurrence, so a duplicated string would leave
                // one copy behind.
                playerThemes.remove(path);
            }
            
            playerConfiguration.set("SummerThemesLocations", playerThemes);
            
            try {
                playerConfiguration.save(file);
                playerConfiguration.load(file);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    /**
     * Gives the joining player an unclaimed list, which interact reads without a null check.
     */
    @EventHandler
    public void loadThemes(PlayerJoinEvent e) {
        Player player = e.getPlayer();
        loadPlayerSummerThemes(player);
    }
    
    /**
     * Frees the Player key on leaving. A later join rebuilds the list from the file.
     */
    @EventHandler
    public void unloadThemes(PlayerQuitEvent e) {
        Player player = e.getPlayer();
        if (unclaimedSummerThemes.containsKey(player)) {
            unclaimedSummerThemes.remove(player);
        }
    }
    
    /**
     * Does the same cleanup as on quit, for players who are kicked.
     */
    @EventHandler
    public void unloadThemes(PlayerKickEvent e) {
        Player player = e.getPlayer();
        if (unclaimedSummerThemes.containsKey(player)) {
            unclaimedSummerThemes.remove(player);
        }
    }
    
    /**
     * On a main-hand right click of a registered block, a first claim runs the theme's commands,
     * the optional final command and the animation. It then sends the claimed message and appends
     * the block to the player's file. A repeat click only sends the already-claimed message.
     */
    @EventHandler
    public void interact(PlayerInteractEvent e) {
        final Player player = e.getPlayer();
        if (e.getAction() == Action.RIGHT_CLICK_BLOCK) {
            
            // From 1.9 on the event fires per hand; only handle the main hand
            boolean cancelled = false;
            // From version 9 on, off-hand or hand-less events return early so that one click acts
            // only once.
            if (versionId >= 9) {
                if (e.getHand() != null) {
                    
                    if (!e.getHand().name().equals("HAND")) {
                        cancelled = true;
                    }
                } else {
                    cancelled = true;
                }
            }
            
            if (cancelled) {
                return;
            }
            
            Location location = e.getClickedBlock().getLocation();
            
            SummerThemeLocation themeLocation = null;
            // Linear scan; if two entries share a block, the last match wins.
            for (SummerThemeLocation theme : availableSummerThemes) {
                if (theme.getBlock().getLocation().equals(location)) {
                    themeLocation = theme;
                }
            }
            
            if (themeLocation == null) {
                return;
            }
            
            File playerFile = new File(Main.getInstance().getDataFolder(), "playerSummerThemes/" + player.getUniqueId().toString());
            FileConfiguration playerConfiguration = YamlConfiguration.loadConfiguration(playerFile);
            
            // The found count is the saved list size plus one, because this claim is only written
            // at the end. For example, 2 saved claims display as 3.
            if (unclaimedSummerThemes.get(player).contains(themeLocation)) {
                String commands = themeLocation.getCommand().replace("%player%", player.getName()).replace("%totalsummerthemes%", String.valueOf(availableSummerThemes.size())).replace("%summerthemesfound%", String.valueOf(playerConfiguration.getStringList("SummerThemesLocations").size() + 1));
                // Commands are split on '|' and one leading space is removed from each. So "say a
                // | say b" runs "say a " and then "say b".
                for (String command : commands.replace("|", "%#%").split("%#%")) {
                    if (command.startsWith(" ")) {
                        command = command.replaceFirst(" ", "");
                    }
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), command);
                }
                
                // A size of 1 means this is the last unclaimed theme, because it is checked before
                // the removal below. The final command therefore fires when the set is completed.
                if (unclaimedSummerThemes.get(player).size() == 1 &&
                    Main.getInstance().isFinalCommandEnabled()) {
                    Bukkit.dispatchCommand(Bukkit.getConsoleSender(), Main.getInstance().getFinalCommand().replace("%player%", player.getName()));
                }
                
                unclaimedSummerThemes.get(player).remove(themeLocation);
                
                Animation.play(themeLocation);
                
                if (Main.getInstance().isMessageEnabled()) {
                    player.sendMessage(Main.getInstance().getClaimedMessage().replace("%totalsummerthemes%", String.valueOf(availableSummerThemes.size())).replace("%summerthemesfound%", String.valueOf(playerConfiguration.getStringList("SummerThemesLocations").size() + 1)));
                }
                
                // Written from the block coordinates in the same format that
                // loadPlayerSummerThemes parses and unloadPlayerSummerThemes matches.
                List<String> themeLocations = playerConfiguration.getStringList("SummerThemesLocations");
                String world = themeLocation.getWorld().getName();
                int x = themeLocation.getBlock().getX();
                int y = themeLocation.getBlock().getY();
                int z = themeLocation.getBlock().getZ();
                themeLocations.add(world + ":" + x + ":" + y + ":" + z + ":" + themeLocation.getCommand());
                playerConfiguration.set("SummerThemesLocations", themeLocations);
                
                try {
                    playerConfiguration.save(playerFile);
                    // Reloads what was just saved, so the in-memory configuration matches the
                    // file.
                    playerConfiguration.load(playerFile);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                
            } else if (availableSummerThemes.contains(themeLocation)) {
                
                if (Main.getInstance().isMessageEnabled()) {
                    player.sendMessage(Main.getInstance().getAlreadyClaimedMessage().replace("%totalsummerthemes%", String.valueOf(availableSummerThemes.size())).replace("%summerthemesfound%", String.valueOf(playerConfiguration.getStringList("SummerThemesLocations").size())));
                }
            }
            
        }
    }
    
    @EventHandler
    public void placeThemes(BlockPlaceEvent e) {
        Player player = e.getPlayer();
        // Only holders of the command permission can create themes, and only with a skull whose
        // display name is the prefix followed by the fixed marker text.
        if (player.hasPermission(Main.getInstance().getCommandPermission())) {
            if (player.getItemInHand() != null) {
                if (player.getItemInHand().hasItemMeta()) {
                    if (player.getItemInHand().getItemMeta() instanceof SkullMeta) {
                        if (player.getItemInHand().getItemMeta().hasDisplayName()) {
                            if (player.getItemInHand().getItemMeta().getDisplayName().equals(Main.getInstance().getPrefix() + " Place this skull to create summer themes")) {
                                // The first lore line holds the commands after a fixed label. Any
                                // remaining color codes are stripped before the commands are
                                // stored.
                                String command = player.getItemInHand().getItemMeta().getLore().get(0).replaceFirst("§7Commands§8: ", "");
                                command = ChatColor.stripColor(command);
                                
                                List<String> themeLocations = Main.getInstance().getConfig().getStringList("SummerThemesLocations");
                                String world = e.getBlock().getWorld().getName();
                                int x = e.getBlock().getX();
                                int y = e.getBlock().getY();
                                int z = e.getBlock().getZ();
                                // Appended in the same world:x:y:z:commands format that
                                // loadSummerThemes parses.
                                themeLocations.add(world + ":" + x + ":" + y + ":" + z + ":" + command);
                                Main.getInstance().getConfig().set("SummerThemesLocations", themeLocations);
                                Main.getInstance().saveConfig();
                                Main.getInstance().reloadConfig();
                                
                                // The shared list is updated directly rather than re-read from
                                // config. Every online player's list is then rebuilt so the new
                                // theme shows as unclaimed for all of them.
                                availableSummerThemes.add(new SummerThemeLocation(e.getBlock().getWorld(), x, y, z, command));
                                
                                for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                                    loadPlayerSummerThemes(onlinePlayer);
                                }
                                
                                // Must come after the add above, because applySkullTexture throws
                                // for blocks that are not in the shared list.
                                applySkullTexture(RandomSkull.getTexture(), e.getBlock());
                                
                                player.sendMessage(Main.getInstance().getPrefix() + " §aSummer Theme has been added!");
                            }
                        }
                    }
                }
            }
        }
    }
    
    @EventHandler
    public void breakThemes(BlockBreakEvent e) {
        Player player = e.getPlayer();
        if (player.hasPermission(Main.getInstance().getCommandPermission())) {
            Location location = e.getBlock().getLocation();
            
            SummerThemeLocation themeLocation = null;
            for (SummerThemeLocation theme : availableSummerThemes) {
                if (theme.getBlock().getLocation().equals(location)) {
                    themeLocation = theme;
                }
            }
            
            if (themeLocation == null) {
                return;
            }
            
            if (e.getBlock().getType() == Material.valueOf(versionId >= 13 ? "LEGACY_SKULL" : "SKULL") || themeLocation != null) {
                if (availableSummerThemes.contains(themeLocation)) {
                    availableSummerThemes.remove(themeLocation);
                    
                    List<String> themeLocations = Main.getInstance().getConfig().getStringList("SummerThemesLocations");
                    // Removal needs the exact stored string, including the command text.
                    themeLocations.remove(themeLocation.getWorld().getName() + ":" + themeLocation.getBlockX() + ":" + themeLocation.getBlockY() + ":" + themeLocation.getBlockZ() + ":" + themeLocation.getCommand());
                    Main.getInstance().getConfig().set("SummerThemesLocations", themeLocations);
                    Main.getInstance().saveConfig();
                    Main.getInstance().reloadConfig();
                    
                    // Player files are cleaned before the online lists are rebuilt from them, so a
                    // removed theme cannot reappear as claimed.
                    unloadPlayerSummerThemes(themeLocation);
                    
                    for (Player onlinePlayer : Bukkit.getOnlinePlayers()) {
                        loadPlayerSummerThemes(onlinePlayer);
                    }
                    
                    player.sendMessage(Main.getInstance().getPrefix() + " §aSummer Theme has been removed!");
                }
            }
        }
    }
    
    /**
     * Applies a texture to a registered theme's skull block. Unregistered blocks throw, and blocks
     * that are not skulls are left unchanged.
     */
    public void applySkullTexture(String texture, Block block) {
        Location location = block.getLocation();
        
        SummerThemeLocation themeLocation = null;
        for (SummerThemeLocation theme : availableSummerThemes) {
            if (theme.getBlock().getLocation().equals(location)) {
                themeLocation = theme;
            }
        }
        
        if (themeLocation == null) {
            throw new IllegalArgumentException("Block must be a skull.");
        }
        
        // A registered block that is not currently a skull returns here without change.
        if (!(block.getState() instanceof Skull)) return;

        Skull skull = (Skull) block.getState();

        // Each call uses a new random UUID and carries the given texture value as the textures
        // property.
        GameProfile profile = new GameProfile(UUID.randomUUID(), null);
        profile.getProperties().put("textures", new Property("textures", texture));

        // Set the textured profile on the skull state through reflection
        Field profileField = null;
        try {
            profileField = skull.getClass().getDeclaredField("profile");
            profileField.setAccessible(true);
            profileField.set(skull, profile);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }

        // Writes the state back to the block. If the reflective set failed, the state is written
        // back without the new profile.
        skull.update();
    }
    
    /**
     * Returns the number of saved claims, or -1 when the player has no file yet. Entries are
     * counted even if their world is not loaded.
     */
    public static int getSummerThemesFound(Player player) {
        int themes = -1;
        
        File playerFile = new File(Main.getInstance().getDataFolder(), "playerSummerThemes/" + player.getUniqueId().toString());
        
        if (playerFile.exists()) {
            FileConfiguration playerConfiguration = YamlConfiguration.loadConfiguration(playerFile);
            themes = playerConfiguration.getStringList("SummerThemesLocations").size();
        }
        
        return themes;
    }
    
    /**
     * Counts only themes whose world was loaded when the shared list was built or extended.
     */
    public static int getTotalSummerThemes() {
        return availableSummerThemes.size();
    }
    
}
