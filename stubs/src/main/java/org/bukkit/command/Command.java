// Stand-in for the Bukkit API: a command that the server dispatches.
package org.bukkit.command;

public abstract class Command {

    /** The usage text that plugin.yml gives, sent when the executor returns false. */
    protected final String usage;

    protected Command(String usage) {
        this.usage = usage;
    }
}
