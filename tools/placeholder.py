#!/usr/bin/env python3
"""Writes a placeholder PNG: one solid shape in one colour on a clear ground (see README, Art).

placeholder.py <out.png> <#rrggbb> <circle|square|round|triangle> [size in px, default 72]
"""
import struct, sys, zlib

out, colour, shape = sys.argv[1:4]
n = int(sys.argv[4]) if len(sys.argv) > 4 else 72
rgb = bytes.fromhex(colour.lstrip("#"))

def inside(x, y):
    c = (n - 1) / 2
    if shape == "circle":
        return (x - c) ** 2 + (y - c) ** 2 <= (n / 2 - 1) ** 2
    if shape == "triangle":  # pointing down
        return y >= n * 0.2 and abs(x - c) <= (n * 0.9 - y) * 0.6
    if shape == "round":
        r, m = n * 0.15, n * 0.08
        dx, dy = max(m + r - x, 0, x - (n - 1 - m - r)), max(m + r - y, 0, y - (n - 1 - m - r))
        return m <= x <= n - 1 - m and m <= y <= n - 1 - m and dx * dx + dy * dy <= r * r
    return True

rows = b"".join(b"\0" + b"".join(rgb + (b"\xff" if inside(x, y) else b"\0") for x in range(n))
                for y in range(n))
chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
with open(out, "wb") as f:
    f.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", n, n, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))
