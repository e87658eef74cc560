// Stand-in for de.blinkt.openvpn.core.ConfigParser of ics-openvpn (OpenVPN for Android), which no registry serves.
// Reads an OpenVPN config line by line (comments and <inline> blocks skipped) and makes a profile of it; the
// stand-in keeps the first "remote" (host and port) of the config, which is what its engine reports.
package de.blinkt.openvpn.core;

import de.blinkt.openvpn.VpnProfile;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

public class ConfigParser {

    public static class ConfigParseError extends Exception {
        public ConfigParseError(String reason) {
            super(reason);
        }
    }

    private final List<List<String>> options = new ArrayList<>();

    public void parseConfig(Reader reader) throws IOException, ConfigParseError {
        BufferedReader br = new BufferedReader(reader);
        String inline = null;
        String line;
        while ((line = br.readLine()) != null) {
            line = line.trim();
            if (inline != null) {
                if (line.equals("</" + inline + ">")) {
                    inline = null;
                }
                continue;
            }
            if (line.isEmpty() || line.startsWith("#") || line.startsWith(";")) {
                continue;
            }
            if (line.startsWith("<") && line.endsWith(">") && !line.startsWith("</")) {
                inline = line.substring(1, line.length() - 1);
                continue;
            }
            List<String> words = new ArrayList<>();
            for (String word : line.split("\\s+")) {
                words.add(word);
            }
            options.add(words);
        }
        if (inline != null) {
            throw new ConfigParseError("No closing tag found for <" + inline + ">");
        }
    }

    public VpnProfile convertProfile() throws ConfigParseError {
        VpnProfile profile = new VpnProfile("converted Profile");
        for (List<String> option : options) {
            if (option.get(0).equals("remote") && option.size() > 1) {
                profile.mServerName = option.get(1);
                if (option.size() > 2) {
                    profile.mServerPort = option.get(2);
                }
                break;
            }
        }
        return profile;
    }
}
