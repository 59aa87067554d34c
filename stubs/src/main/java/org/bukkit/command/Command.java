// Stand-in for Bukkit's Command: the command a plug-in's executor is handed.
package org.bukkit.command;

public class Command {
}
