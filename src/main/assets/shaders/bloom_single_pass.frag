#ifdef GL_ES
precision mediump float;
#endif
varying vec4 v_color;
varying vec2 v_texCoords;
uniform sampler2D u_texture;
uniform float u_threshold;
uniform float u_intensity;
uniform vec2 u_texelSize;
void main() {
	vec4 color = texture2D(u_texture, v_texCoords) * v_color;
	vec3 glow = vec3(0.0);
	for (int x = -2; x <= 2; x++) {
		for (int y = -2; y <= 2; y++) {
			vec3 s = texture2D(u_texture, v_texCoords + vec2(float(x), float(y)) * u_texelSize).rgb;
			glow += max(s - vec3(u_threshold), vec3(0.0));
		}
	}
	gl_FragColor = vec4(color.rgb + glow / 25.0 * u_intensity, color.a);
}
