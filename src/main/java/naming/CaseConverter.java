/*
 * Rewrites an identifier into one of four naming styles, chosen by the enum constant. Only ASCII
 * letters A to Z and a to z are treated as case, and every other character passes through
 * unchanged.
 */
package naming;

/**
 * 命名规则转换器
 */
public enum CaseConverter {
    /**
     * 小驼峰命名 camelCase
     */
    CamelCase,
    /**
     * 大驼峰命名 PascalCase
     */
    PascalCase,
    /**
     * 蛇形命名 snake_case
     */
    SnakeCase,
    /**
     * 鞭状命名 kebab-case
     */
    KebabCase;
    
    /**
     * 转换到目标命名格式
     * @param name 原名称
     * @return 转换后的命名
     */
    public String convert(String name) {
        // SnakeCase has no case label and is handled by the default branch.
        switch(this) {
            case PascalCase:
                // Only the first character changes, shifted by the 32-code distance between ASCII
                // cases; an empty name throws from charAt(0).
                if(name.charAt(0) >= 'a' && name.charAt(0) <= 'z') {
                    char[] chars = name.toCharArray();
                    chars[0] -= 32;
                    return new String(chars);
                }
                return name;
            case CamelCase:
                if(name.charAt(0) >= 'A' && name.charAt(0) <= 'Z') {
                    char[] chars = name.toCharArray();
                    chars[0] += 32;
                    return new String(chars);
                }
                return name;
            case KebabCase: {
                StringBuilder converted = new StringBuilder();
                char c;
                for(int i = 0; i < name.length(); i++) {
                    c = name.charAt(i);
                    if(c >= 'A' && c <= 'Z') {
                        c += 32;
                        // Each uppercase letter is lowered and, except at index 0, preceded by a
                        // dash, so UserName becomes user-name and HTTPCode becomes h-t-t-p-code.
                        if(i > 0) converted.append('-');
                    }
                    converted.append(c);
                }
                return converted.toString();
            }
            default: {
                StringBuilder converted = new StringBuilder();
                char c;
                for(int i = 0; i < name.length(); i++) {
                    c = name.charAt(i);
                    if(c >= 'A' && c <= 'Z') {
                        c += 32;
                        // Same scan as the kebab branch but with an underscore, so userName
                        // becomes user_name.
                        if(i > 0) converted.append('_');
                    }
                    converted.append(c);
                }
                return converted.toString();
            }
        }
    }
}
