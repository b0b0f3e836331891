// Stand-in for the Bukkit API: what a plug-in sets to run one of its commands.
package org.bukkit.command;

public interface CommandExecutor {

    /**
     * @return false to have the server send the command's usage too.
     */
    boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
